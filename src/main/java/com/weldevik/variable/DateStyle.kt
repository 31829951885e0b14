/*
 * Pairs each style name with a pattern in SimpleDateFormat letter syntax, read through format.
 * Several constants hold the same pattern, such as DEFAULT_TIME, STYLE_5 and STYLE_23, so they
 * produce identical text.
 */
package com.weldevik.variable

enum class DateStyle(val format: String) {
    DEFAULT_TIMESTAMP("MM/dd/yyyy HH:mm:ss"),
    DEFAULT_DATE("MM/dd/yyyy"),
    DEFAULT_TIME("hh:mm a"),
    STYLE_1("yyyy-MM-dd"),
    STYLE_2("yyyy-MM-dd HH:mm:ss"),
    STYLE_4("MM/dd/yyyy hh:mm a"),
    STYLE_5("hh:mm a"),
    STYLE_6("M/d/yyyy h:mm a"),
    /**
     * A single h drops the padding: 9:07 AM here, but 09:07 AM under hh:mm a.
     */
    STYLE_7("h:mm a"),
    STYLE_8("EEE"),
    STYLE_9("dd, MMMM yyyy"),
    STYLE_10("MM/dd"),
    STYLE_11("M/d"),
    STYLE_13("EEEE"),
    STYLE_14("MMM dd"),
    STYLE_15("M/d/yyyy"),
    STYLE_16("dd"),
    STYLE_17("HH:mm:ss"),
    STYLE_18("MMMM dd, yyyy"),
    STYLE_19("MMMM d, yyyy"),
    STYLE_20("EEEE"),
    STYLE_MEDIUM("MMM dd, yyyy"),
    STYLE_SCRIPT_SAVE("yyyy-MM-dd'T'HH:mm:ss.SSS"),
    STYLE_SCRIPT_SAVE_1("yyyy-MM-dd'T'HH:mm:ss"),
    STYLE_21("MMM yyyy"),
    STYLE_22("EEEE, dd MMMM yyyy"),
    STYLE_23("hh:mm a"),
    STYLE_24("EEEE, dd MMMM, hh:mm a"),
    STYLE_25("MM/dd")
}
