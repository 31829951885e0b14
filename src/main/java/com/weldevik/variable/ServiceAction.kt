package com.weldevik.variable

/**
 * 1.Identify service actions
 * 2.Types of action which are required to execute the services.
 */
enum class ServiceAction {
    /**
     * The order START, RESTART, STOP fixes each entry's ordinal.
     */
    START,
    RESTART,
    STOP
}
