package selritia.utils

import android.net.Uri

/** Decodes the live blog argument, the percent-encoded JSON that createFragment hands the screen. */
class SelriTiaEncoderDecoder {
    fun decode(encodedBlogArgument: String): String = Uri.decode(encodedBlogArgument)
}
