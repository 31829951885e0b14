/*
 * Empty class with no fields, methods or constructors beyond the implicit one.
 */
package com.weldevik.models

class MemberCountModelExternalSyntheticBackport0
