// Stands in for Amplify's API plugin (com.amplifyframework:aws-api); plain, the app calls no API.
package com.amplifyframework.api.aws

import com.amplifyframework.core.Plugin

class AWSApiPlugin : Plugin()
