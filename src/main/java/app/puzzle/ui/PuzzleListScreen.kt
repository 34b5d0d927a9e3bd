/*
 * Draws a puzzle list that holds no state of its own, so it is drawn again purely from the lists
 * the caller passes. The vertical lazy list has one entry per puzzle. When there are Sudoku
 * puzzles, it adds two more entries: a header, then a horizontal lazy row of tiles. Both font
 * families are passed down to every text, the serif one for titles and the sans one for the
 * secondary lines.
 */
package app.puzzle.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.puzzle.PuzzleItem
import app.puzzle.SudokuItem
import coil.compose.AsyncImage

/**
 * The puzzles list: one card per puzzle (its image, title in the serif family and standfirst in the
 * sans family, on the puzzle's colour), then, when there are any, the Sudoku section: its title over
 * a row of Sudoku tiles showing each one's difficulty. A card or tile runs its item's onClick.
 */
@Composable
fun puzzleListScreen(
    puzzles: List<PuzzleItem>,
    sudokuSectionTitle: String,
    sudokuPuzzles: List<SudokuItem>,
    charterFontFamily: FontFamily,
    sourceSansFontFamily: FontFamily
) {
    // The 12 dp spacing applies between every top-level entry, so it also separates the last
    // puzzle card from the Sudoku header and the header from the tile row; the 16 dp content
    // padding insets the whole list.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp)
    ) {
        // The clip comes before the background, so the colour fills only the rounded shape.
        // Clickable comes before padding, so the whole card, including its 12 dp inset, is the
        // touch target.
        items(puzzles) { puzzle ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(puzzle.backgroundColor)
                    .clickable(onClick = puzzle.onClick)
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no image URL the card skips both the image and its spacer, so the text
                // starts right at the card's inner padding.
                if (puzzle.imageUrl != null) {
                    AsyncImage(
                        model = puzzle.imageUrl,
                        contentDescription = puzzle.title,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.size(72.dp).clip(RoundedCornerShape(4.dp))
                    )
                    // The spacer sits inside the branch so that no empty gap is left when the
                    // image is absent.
                    Spacer(modifier = Modifier.width(12.dp))
                }
                Column {
                    Text(
                        text = puzzle.title,
                        fontFamily = charterFontFamily,
                        fontWeight = FontWeight.Bold,
                        fontSize = 20.sp
                    )
                    // An empty standfirst adds no second Text at all, so a title-only card is
                    // shorter instead of showing a blank line.
                    if (puzzle.standfirst.isNotEmpty()) {
                        Text(
                            text = puzzle.standfirst,
                            fontFamily = sourceSansFontFamily,
                            fontSize = 14.sp,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }
        }
        // With an empty Sudoku list neither the header nor the row is added, so the section title
        // never shows on its own.
        if (sudokuPuzzles.isNotEmpty()) {
            item {
                Text(
                    text = sudokuSectionTitle,
                    fontFamily = charterFontFamily,
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.sp,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
            // The whole tile row is one item of the outer list; its tiles are composed lazily
            // along the horizontal axis inside it.
            item {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Each tile is fixed at 120 dp wide, so a longer title wraps inside the tile
                    // instead of widening it.
                    items(sudokuPuzzles) { sudoku ->
                        Column(
                            modifier = Modifier
                                .width(120.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(sudoku.backgroundColor)
                                .clickable(onClick = sudoku.onClick)
                                .padding(12.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Sudoku images keep the default content scale and have no clip,
                            // unlike the cropped, rounded card images.
                            if (sudoku.imageUrl != null) {
                                AsyncImage(
                                    model = sudoku.imageUrl,
                                    contentDescription = sudoku.title,
                                    modifier = Modifier.size(64.dp)
                                )
                                Spacer(modifier = Modifier.height(8.dp))
                            }
                            Text(text = sudoku.title, fontFamily = charterFontFamily, fontWeight = FontWeight.Bold)
                            // The difficulty is shown as given, with no emptiness check, unlike
                            // the card standfirst.
                            Text(text = sudoku.difficulty, fontFamily = sourceSansFontFamily, fontSize = 14.sp)
                        }
                    }
                }
            }
        }
    }
}
