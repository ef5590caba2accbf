// Stands in for Amplify's Cognito auth plugin (com.amplifyframework:aws-auth-cognito); plain, sign-in
// goes through the AWSMobileClient stand-in.
package com.amplifyframework.auth.cognito

import com.amplifyframework.core.Plugin

class AWSCognitoAuthPlugin : Plugin()
