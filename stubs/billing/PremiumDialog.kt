// Stand-in for the billing service's premium dialog, which can't be had here: it always answers unpaid.
package billing

import android.content.Context
import android.widget.Toast

object PremiumDialog {
    fun show(context: Context, from: String) {
        Toast.makeText(context, "Premium is not purchased", Toast.LENGTH_SHORT).show()
    }
}
