/*
 * Checks the app's internal permission in two steps. First, its protection level must be
 * signature. Second, the package declaring it must have an APK signer whose SHA-256 certificate
 * fingerprint equals a fixed constant. Each fingerprint is made by hashing a signer's bytes and
 * formatting the digest as colon-separated upper-case hex pairs, so it can be compared with the
 * constants as a plain string.
 */
package com.selvivo.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.content.pm.Signature
import androidx.annotation.VisibleForTesting
import java.security.MessageDigest
import java.util.Locale

fun validateInternalPermission(appContext: Context): Boolean {
    // Throws PackageManager.NameNotFoundException if the permission is not defined;
    // info.packageName is the package that declares it.
    val info = appContext.packageManager.getPermissionInfo(INTERNAL_PERMISSION, PackageManager.GET_META_DATA)
    val requestingPackage = info.packageName

    // Check permission level first.
    if (!isSignaturePermissionLevel(info)) {
        return false
    }

    // Verify requesting app is approved.
    return validateAppSignature(appContext, requestingPackage)
}

private const val INTERNAL_PERMISSION = "com.selvivo.kindle.INTERNAL_PERMISSION"

private fun isSignaturePermissionLevel(permissionInfo: PermissionInfo): Boolean {
    return permissionInfo.protection == PermissionInfo.PROTECTION_SIGNATURE
}

private fun validateAppSignature(appContext: Context, callingPackage: String?): Boolean {
    // Check the signatures the requesting app was signed with against the trusted one.
    if (callingPackage != null) {
        for (signatureHash: String in appContext.packageManager.getSignatureHashes(callingPackage)) {
            if (isGoodreadsAppSignature(signatureHash)) {
                return true
            }
        }
    }
    return false
}

@SuppressLint("PackageManagerGetSignatures")
fun PackageManager.getSignatureHashes(callingPackage: String): List<String> {
    val packageInfo = getPackageInfo(
        callingPackage,
        PackageManager.GET_SIGNING_CERTIFICATES
    ).signingInfo
    // Only apkContentsSigners are hashed; with no signing info the list is empty and validation
    // returns false.
    return packageInfo?.apkContentsSigners?.mapNotNull { it.getSha256() } ?: emptyList()
}

@VisibleForTesting
fun Signature.getSha256(): String {
    val md = MessageDigest.getInstance("SHA-256")
    md.update(toByteArray())
    val digest = md.digest()
    return digest.toHex()
}

private fun ByteArray.toHex(): String {
   // Each byte becomes two hex digits, so 0x0a gives 0A, and 32 digest bytes give a 95-character
   // string.
   return joinToString(separator = ":") { String.format("%02x", it).uppercase(Locale.ROOT) }
}

private const val ANDROID_HASH = "17:97:24:FF:B6:5D:E3:51:90:BE:FE:00:3E:52:1E:B6:97:AB:61:DE:DC:E2:5E:46:F5:48:2B:84:52:C5:33:30"
private const val FIRE_HASH = "2F:19:AD:EB:28:4E:B3:6F:7F:07:78:61:52:B9:A1:D1:4B:21:65:32:03:AD:0B:04:EB:BF:9C:73:AB:6D:76:25"
private const val DEBUG_HASH = "7C:AC:39:19:37:98:1B:61:34:BD:CE:1F:D9:83:4C:25:31:81:F5:AB:F9:1D:ED:60:78:21:0D:0F:91:AC:E3:60"

private fun isGoodreadsAppSignature(sha256Fingerprint: String): Boolean {
    // Only an exact, case-sensitive match with ANDROID_HASH is accepted.
    return ANDROID_HASH == sha256Fingerprint
}
