package com.sylavel.selritia.ui.uimodels

import java.util.UUID

/** The "join the conversation" row, shown when comments are allowed. */
data class SelriTiaJoinConversationUiModel(
    override val id: String = "Join_conversation_" + UUID.randomUUID(),
) : UIModel
