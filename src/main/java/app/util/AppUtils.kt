/*
 * Stateless Android helpers for string capitalising, version and permission checks, launching
 * links and store pages through intents, toasts, tablet detection, ad-helper encoding and an MD5
 * hex digest. openLink asks AdManager before it launches anything. openMarket falls back from the
 * market scheme to a web store URL when no activity handles that scheme. No method keeps state
 * between calls.
 */
package app.util

import ads.AdManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.ads2.Codec
import clock.ServerTime
import com.helper.ui.screen.WebviewActivity
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Date
import kotlin.experimental.and

object AppUtils{
    /**
     * Upper-cases only the first character, so "abc" gives "Abc". An empty string returns empty,
     * and a string that already starts with an upper-case letter is returned unchanged.
     */
    fun capitalize(`string`: String): String {
        var c: Char
        return if (`string`.length == 0) {
            ""
        } else if (!Character.isUpperCase(string[0].also { c = it })) Character.toUpperCase(c)
            .toString() + `string`.substring(1) else `string`
    }

    val isLollipopOrAbove: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    /**
     * Throws PackageManager.NameNotFoundException when the app's own package lookup fails.
     */
    @Throws(Exception::class)
    fun getVersionCode(context: Context): Int {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        var versionCode: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // longVersionCode is truncated to Int, which drops its upper 32 bits (the major
            // version).
            versionCode = packageInfo.longVersionCode.toInt()
        } else {
            //noinspection deprecation
            versionCode = packageInfo.versionCode
        }
        return versionCode
    }

    /**
     * Returns true without checking below Marshmallow, with a null context, or with no permissions
     * given. Otherwise it is true only if every listed permission is granted, and a null entry
     * throws.
     */
    fun hasPermissions(context: Context?, vararg permissions: String?): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(context, permission!!) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }

    @JvmStatic
    fun openLink(context: Context, link: String?) {
        val adManager = AdManager.getInstance(context)

        // Does nothing when AdManager refuses or the link is null; a null AdManager throws.
        if (adManager!!.canOpenLink() && link != null) {
            // Store links open in an external activity that keeps no history; any other link loads
            // in WebviewActivity under the "URL" extra.
            if (link.contains("play.google.com/store") || link.contains("market://details?id=")) {
                val storeIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                storeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                storeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                context.startActivity(storeIntent)
            } else {
                val intent = Intent(context, WebviewActivity::class.java)
                val bundle = Bundle()
                bundle.putString("URL", link)
                intent.putExtras(bundle)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }

    /** The ad helper's encoding of what it sends (its request token, the advertising id). */
    fun encode(text: String): String = Codec.encode(text)

    /** A screen at least 600 dp wide on its shorter side. */
    fun isTablet(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= 600

    /**
     * Shows the message as a long toast.
     */
    fun showMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun openMarket(context: Context, packageId: String?) {
        val STORE_LINK = "https://play.google.com/store/apps/details?id=%s&time=%s"
        try {
            // The time parameter is in seconds since the epoch: device time for the market intent,
            // ServerTime for the web fallback.
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageId + "&time=" + (Date().getTime() / 1000))
            )
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(STORE_LINK.format(packageId, ServerTime.now() / 1000))
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * Returns 32 lowercase hex characters of the MD5 of the UTF-8 bytes, or null if MD5 is
     * unavailable.
     */
    fun md5(s: String) : String? {
        val MD5 = "MD5"
        var digest: MessageDigest?
        try {
            digest = MessageDigest.getInstance(MD5)
            digest.update(s.toByteArray(Charsets.UTF_8))
            val messageDigest = digest.digest()
            // Create Hex String
            val hexString = StringBuffer()
            for (aMessageDigest in messageDigest) {
                // Adding 0x100 forces three hex digits, so substring(1) keeps a zero-padded pair:
                // byte 0x0A gives "10a", then "0a".
                var h = ((aMessageDigest.toInt() and 0xFF) + 0x100).toString(16)
                h = h.substring(1)
                hexString.append(h)
            }
            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return null
    }
}
