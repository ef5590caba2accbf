// Stand-in for the User Messaging Platform's FormError (not served here).
package com.google.android.ump

class FormError(val errorCode: Int, val message: String)
