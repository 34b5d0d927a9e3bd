/*
 * Lays out a padded horizontal row with a title and an optional tinted icon. The icon is either
 * pushed to the far right by a weighted spacer or placed 8.dp after the title.
 */
package commonui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text

import androidx.compose.ui.res.painterResource

import androidx.compose.ui.Alignment

import androidx.compose.ui.text.TextStyle

/**
 * 带靠右小图标的区块标题组件
 *
 * 标准化用于"标题 + 右侧图标"样式。
 *
 * @param title 标题文案
 * @param rightIcon 右侧小图标资源（可空）
 * @param textStyle 标题文本样式（默认取 LocalTextStyle 提供的当前文本样式）
 * @param iconSize 右侧图标尺寸（默认 16.dp）
 * @param iconTint 右侧图标着色（默认随深浅色）
 * @param spacerWeighted 是否将图标推到最右（true：用 Spacer(weight=1) 靠右；false：与标题间隔 8.dp 紧随其后）
 */
@Composable
fun SectionHeaderWithRightIcon(
    modifier: Modifier = Modifier,
    title: String,
    rightIcon: Int? = null,
    textStyle: TextStyle = LocalTextStyle.current,
    iconSize: Dp = 16.dp,
    iconTint: Color = if (isSystemInDarkTheme()) Color.White else Color.Black,
    spacerWeighted: Boolean = true,
) {
    // The 12.dp horizontal and 10.dp vertical padding is chained after the caller's modifier, so
    // it sits inside any size or background the caller set.
    Row(
        modifier = modifier
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(text = title, style = textStyle)
        // A spacer is emitted even when rightIcon is null, so a weighted header still lets the
        // spacer fill the remaining row width, and a compact header still ends with 8.dp of empty
        // space.
        if (spacerWeighted) {
            Spacer(modifier = Modifier.weight(1f))
        } else {
            Spacer(modifier = Modifier.width(8.dp))
        }
        if (rightIcon != null) {
            // The icon is decorative, with no content description. It is tinted with iconTint,
            // which defaults to white in dark theme and black otherwise, and its resource id is
            // resolved through painterResource.
            Image(
                painter = painterResource(rightIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize)
                    .align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(iconTint)
            )
        }
    }
}
