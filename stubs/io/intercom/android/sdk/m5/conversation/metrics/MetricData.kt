// Stand-in for the Intercom SDK's io.intercom.android.sdk.m5.conversation.metrics.MetricData: one
// usage metric reported by the composer.
package io.intercom.android.sdk.m5.conversation.metrics

data class MetricData(val name: String, val value: String)
