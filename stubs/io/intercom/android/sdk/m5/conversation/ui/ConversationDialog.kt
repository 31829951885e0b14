// Part of the Intercom stand-in: what Intercom.client().present() shows. The real messenger talks
// to Intercom's servers; this one is a local conversation, built from the project's
// MessageListContent, ConversationBottomBarContent and SnackbarHostContent. Messages the user
// sends stay on the device, and attachments fail to upload, as there is no server to take them.
package io.intercom.android.sdk.m5.conversation.ui

import android.app.Activity
import android.net.Uri
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.m5.conversation.states.BottomBarUiState
import io.intercom.android.sdk.m5.conversation.states.ContentRow
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.m5.conversation.states.PendingMessage
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ComposerInputType
import io.intercom.android.sdk.m5.conversation.utils.BoundState
import io.intercom.android.sdk.m5.conversation.utils.keyboardAsState
import io.intercom.android.sdk.models.Part
import kotlinx.coroutines.launch
import java.util.UUID

internal class ConversationDialog(activity: Activity) :
    ComponentDialog(activity, android.R.style.Theme_Material_Light_NoActionBar) {

    init {
        setContentView(ComposeView(context).apply {
            setContent { MaterialTheme { ConversationScreen(onClose = ::dismiss) } }
        })
    }

    override fun onStart() {
        super.onStart()
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ConversationScreen(onClose: () -> Unit) {
    var rows by remember {
        mutableStateOf(listOf<ContentRow>(ContentRow.MessageRow(Part(newId(), GREETING, isFromUser = false))))
    }
    var bottomBar by remember { mutableStateOf(BottomBarUiState()) }
    val uiState = ConversationUiState.Content(rows, bottomBar)
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val keyboard = keyboardAsState()
    val boundState = remember { BoundState() }

    fun send(text: String) {
        rows = rows + ContentRow.MessageRow(Part(newId(), text, isFromUser = true))
    }

    fun notify(message: String) {
        coroutineScope.launch { snackbarHostState.showSnackbar(message) }
    }

    fun failUploads(uris: List<Uri>) {
        rows = rows + uris.map { ContentRow.FailedImageRow(PendingMessage.FailedImageUploadData(it, it.lastPathSegment ?: it.toString())) }
        bottomBar = bottomBar.copy(selectedMedia = emptyList(), inputType = ComposerInputType.TEXT)
        notify(UPLOAD_FAILED)
    }

    // Unlike the Intercom SDK, which searches GIFs online and uploads picked media, a non-blank
    // GIF query here only shows the NO_GIFS snackbar, and every selected file turns into a
    // failed-image row.
    val bottomBarContent = ConversationBottomBarContent(
        uiState = uiState,
        onInputChange = { bottomBar = bottomBar.copy(inputType = it) },
        onGifClick = { send(it.url) },
        onMediaSelected = { failUploads(it) },
        onGifSearchQueryChange = { query -> if (query.isNotBlank()) notify(NO_GIFS) },
        onNewConversationClicked = {
            rows = emptyList()
            bottomBar = BottomBarUiState()
        },
        trackClickedInput = { android.util.Log.i(TAG, "input clicked: $it") },
        onTyping = {
            if (bottomBar.inputType == ComposerInputType.MEDIA) bottomBar = bottomBar.copy(inputType = ComposerInputType.TEXT)
        },
        trackMetric = { android.util.Log.i(TAG, "metric $it") },
        coroutineScope = coroutineScope,
        scrollState = scrollState,
        onSendMessage = { text, _ -> send(text) },
        onMediaInputSelected = { android.util.Log.i(TAG, "media input selected") },
        keyboardController = LocalSoftwareKeyboardController.current,
        modalBottomSheetState = sheetState,
        keyboardAsState = keyboard
    )
    // Retrying a failed message only clears its isFailed flag on the device, retrying an image
    // repeats the upload-failed snackbar, and ticket details are never shown, whereas the Intercom
    // SDK resends to and loads from its servers.
    val listContent = MessageListContent(
        uiState = uiState,
        onRetryClick = { bottomBar = BottomBarUiState() },
        scrollState = scrollState,
        boundState = boundState,
        onSuggestionClick = { send(it.text) },
        onReplyClicked = { send(it.text) },
        onRetryMessageClicked = { part -> rows = rows.map { if (it is ContentRow.MessageRow && it.part == part) ContentRow.MessageRow(part.copy(isFailed = false)) else it } },
        onRetryImageClicked = { notify(UPLOAD_FAILED) },
        onSubmitAttribute = { send("${it.label}: ${it.value}") },
        navigateToTicketDetail = { notify(NO_TICKETS) },
        onCreateTicket = { rows = rows + ContentRow.TicketRow(it.name) }
    )
    val snackbarContent = SnackbarHostContent(snackbarHostState)

    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                // No picker is offered: the sheet holds only a notice and a Close button that puts
                // the composer back to text input, unlike the Intercom SDK's photo and file
                // chooser.
                Text(NO_MEDIA)
                TextButton(onClick = {
                    bottomBar = bottomBar.copy(inputType = ComposerInputType.TEXT)
                    coroutineScope.launch { sheetState.hide() }
                }) { Text("Close") }
            }
        }
    ) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("Messages") },
                    actions = { TextButton(onClick = onClose) { Text("Close", color = MaterialTheme.colors.onPrimary) } }
                )
            },
            snackbarHost = { snackbarContent(it) },
            bottomBar = { bottomBarContent() }
        ) { padding -> listContent(padding) }
    }
}

private fun newId() = UUID.randomUUID().toString()

private const val TAG = "Intercom"
private const val GREETING = "Chat is not connected on this device. Messages you write here stay on the device."
private const val UPLOAD_FAILED = "The attachment could not be uploaded."
private const val NO_GIFS = "No GIFs are available offline."
private const val NO_MEDIA = "Attachments can't be picked here."
private const val NO_TICKETS = "No ticket details are available offline."
