/*
 * A promotion's texts, image URLs and target URL. It is Serializable, so an intent extra can carry
 * it.
 */
package com.ss.berris.market

import java.io.Serializable

class Campaign(val id: String, val title: String, val content: String, val cta: String,
               val banner: String, val preview: String, val url: String) : Serializable
