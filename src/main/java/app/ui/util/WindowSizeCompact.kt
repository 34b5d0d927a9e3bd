package app.ui.util

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import app.designsystem.theme.WindowSizeChecks

/** Whether the window is of compact width, the question [WindowSizeChecks.isCompact] answers. */
fun WindowSizeClass.isCompact(): Boolean = WindowSizeChecks.isCompact(this)
