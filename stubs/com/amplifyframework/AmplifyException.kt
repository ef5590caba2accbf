// Stands in for Amplify's base exception (com.amplifyframework:core).
package com.amplifyframework

open class AmplifyException(message: String, cause: Throwable?) : Exception(message, cause)
