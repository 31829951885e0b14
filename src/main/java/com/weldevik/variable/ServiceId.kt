package com.weldevik.variable

/**
 * Universal services ID - can be used to identify the services in the Application
 * Note: Please add the Services id in alphabetical order
 */
enum class ServiceId{
    /**
     *  App Version Check ID - Service which used for Check the App version
     */
    AppVersionService,

}
