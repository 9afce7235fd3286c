/*
 * Integer identifiers for text strings, read through Context.getString. PermissionChecker formats
 * error_permission_missing with the name of the missing permission.
 */
package it.app3.android.libs;

public final class StringIds {
   public static final int app_name = 0x7f090033;
   public static final int dialog_cancel = 0x7f09003a;
   public static final int dialog_set_number = 0x7f090039;
   public static final int error_permission_missing = 0x7f090038;
   public static final int error_security_application_expired = 0x7f090036;
   public static final int error_security_initialization = 0x7f090035;
   public static final int error_security_invalid_device = 0x7f090037;
   public static final int ok = 0x7f090034;
}
