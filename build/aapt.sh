#!/bin/sh
# Unpacks the AARs into target/classes; aapt makes R.java for the app and each AAR, and res.ap_ for Robolectric.
set -e
cd target && mkdir -p r classes
S="-S ../src/main/res" P=com.ss.berries:com.ss.views
for a in aar/*.aar; do
  d=${a%.aar}; mkdir -p $d; (cd $d && jar xf ../$(basename $a))
  [ -f $d/classes.jar ] && (cd classes && jar xf ../$d/classes.jar)
  [ -d $d/res ] && S="$S -S $d/res" && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk $S --extra-packages $P -J r -F res.ap_
