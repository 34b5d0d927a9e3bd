/*
 * Shows a bold Notes label that opens a modal bottom sheet with the notes text. Whether the sheet
 * shows depends on one saveable boolean: tapping the label sets it, and dismissing the sheet
 * clears it.
 */
package app.ui.allergy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import design.ThemeLocals as priroVan

/**
 * A "Notes" link under the ingredients; tapping it opens a sheet with the notes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun notesActionSheet(notes: String) {
    // rememberSaveable keeps the flag through configuration changes, so a sheet that is open stays
    // open after rotation.
    var showSheet by rememberSaveable { mutableStateOf(false) }
    // The colour and fonts are read from priroVan.current during composition, so they follow
    // whatever theme is provided above.
    Text(
        text = "Notes",
        modifier = Modifier
            .padding(top = 8.dp)
            .clickable { showSheet = true },
        color = priroVan.current.colorPrimary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = priroVan.current.fontFamilySecondary
    )
    // The sheet is in the composition only while the flag is true. Clearing the flag in
    // onDismissRequest is what removes it.
    if (showSheet) {
        ModalBottomSheet(onDismissRequest = { showSheet = false }) {
            Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp)) {
                // The notes are set with no maxLines, so the whole string is laid out in one
                // block.
                Text(
                    text = notes,
                    color = priroVan.current.getTextColorSecondaryVariant(),
                    fontSize = 16.sp,
                    lineHeight = 20.sp,
                    fontFamily = priroVan.current.fontFamilySecondaryRegular
                )
            }
        }
    }
}
