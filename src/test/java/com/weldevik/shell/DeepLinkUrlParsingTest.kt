package com.weldevik.shell

import com.weldevik.validation.DeepLinkUrlParsing

import org.junit.Assert.assertEquals
import org.junit.Test

/** The target of an in-app action link "x:action:...": DeepLinkHandler splits the link at ':' and reads it here. */
class DeepLinkUrlParsingTest {

    private fun target(url: String) = DeepLinkUrlParsing.deepLinkValidUrlString(url.split(":").toTypedArray(), url)

    @Test
    fun readsThePlainTargetAndJoinsAWebAddressBackTogether() {
        assertEquals("12345", target("app:productdetail:id:12345"))
        assertEquals("https://cdn.example/page", target("app:launchurl:url:https://cdn.example/page"))
    }

    @Test
    fun aLinkWithoutActionOrTargetGivesNothing() {
        assertEquals("", target("app:productdetail"))
        assertEquals("", target("app: :id:12345"))
    }
}
