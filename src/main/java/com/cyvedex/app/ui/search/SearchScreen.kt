/*
 * Renders the search box and the list below it that shows the outcome of a search. SearchField is
 * a single-line pill text field with a glass style and a surface style. Its focus state sets the
 * border and the icon tint. SearchContent draws one view for each SearchUiState case. In the
 * Results case it lists features through SearchResultRow, which reports a tapped feature to the
 * caller's onResultClick. SearchResultRow uses formatResultContext for the secondary line, and
 * HintText shows the empty and unavailable messages.
 */
package com.cyvedex.app.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.cyvedex.app.R
import com.cyvedex.app.ui.theme.glassBorderBrush
import com.cyvedex.app.ui.theme.liquidGlassSheenBrush
import com.cyvedex.app.ui.theme.navGlassBg
import com.cyvedex.core.search.formatResultContext
import com.cyvedex.data.api.dto.GeocodingFeatureDto

/**
 * A delay of 400 milliseconds, visible only inside this module.
 */
internal const val SEARCH_DEBOUNCE_MS = 400L

/**
 * Search field. Pass [useSurfaceTheme] = true to use the surface colours instead of the glass style.
 */
@Composable
fun SearchField(
    query: String,
    onQueryChange: (String) -> Unit,
    onSearchAction: () -> Unit,
    modifier: Modifier = Modifier,
    useSurfaceTheme: Boolean = false,
) {
    // Remembered across recompositions and written only by onFocusChanged below. It decides the
    // border width, the border brush and the leading icon tint.
    var isFocused by remember { mutableStateOf(false) }
    // The controller can be null when no software keyboard is available, so the search action
    // calls hide through a safe call.
    val keyboard = LocalSoftwareKeyboardController.current
    val accent = MaterialTheme.colorScheme.tertiary
    // This colour only reaches the container colours in the surface style. The glass style paints
    // navGlassBg through the modifier chain and leaves the container transparent.
    val fieldBg = if (useSurfaceTheme) MaterialTheme.colorScheme.surfaceVariant else navGlassBg
    val textColor = if (useSurfaceTheme) MaterialTheme.colorScheme.onSurface else Color.White
    // In the glass style, white at 75% alpha is used for the placeholder, the unfocused search
    // icon and the clear icon.
    val placeholderColor =
        if (useSurfaceTheme) MaterialTheme.colorScheme.onSurfaceVariant else Color.White.copy(alpha = 0.75f)
    // This brush is only used while the field is unfocused. Focus replaces it with a solid accent
    // brush and raises the width from 1.dp to 2.dp.
    val idleBorder = if (useSurfaceTheme) {
        SolidColor(MaterialTheme.colorScheme.outlineVariant)
    } else {
        glassBorderBrush
    }
    // The modifier order matters here. Clip comes first, so the backgrounds stay inside the
    // circle. The border comes last, so it is drawn on top of both backgrounds.
    TextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier
            .fillMaxWidth()
            .clip(CircleShape)
            .then(
                if (useSurfaceTheme) {
                    // The surface style adds nothing here because the field's own container colour
                    // fills the shape.
                    Modifier
                } else {
                    // The two backgrounds stack: the solid glass colour goes down first and the
                    // sheen brush is painted over it.
                    Modifier
                        .background(navGlassBg, CircleShape)
                        .background(liquidGlassSheenBrush, CircleShape)
                },
            )
            .onFocusChanged { isFocused = it.isFocused }
            .border(
                width = if (isFocused) 2.dp else 1.dp,
                brush = if (isFocused) SolidColor(accent) else idleBorder,
                shape = CircleShape,
            ),
        placeholder = {
            Text(stringResource(R.string.search_hint), color = placeholderColor)
        },
        leadingIcon = {
            Icon(
                Icons.Default.Search,
                contentDescription = null,
                tint = if (isFocused) accent else placeholderColor,
            )
        },
        trailingIcon = {
            if (query.isNotEmpty()) {
                // The clear button appears only while the query is non-empty. It empties the query
                // through onQueryChange and does not call onSearchAction.
                IconButton(onClick = { onQueryChange("") }) {
                    Icon(
                        Icons.Default.Clear,
                        contentDescription = null,
                        tint = placeholderColor,
                    )
                }
            }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = {
            keyboard?.hide()
            onSearchAction()
        }),
        singleLine = true,
        shape = CircleShape,
        colors = TextFieldDefaults.colors(
            focusedTextColor = textColor,
            unfocusedTextColor = textColor,
            focusedContainerColor = if (useSurfaceTheme) fieldBg else Color.Transparent,
            unfocusedContainerColor = if (useSurfaceTheme) fieldBg else Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            cursorColor = accent,
        ),
    )
}

/**
 * The caller owns the state and the click handling. This composable only chooses what to draw, and
 * the Idle case draws nothing.
 */
@Composable
fun SearchContent(
    state: SearchUiState,
    onResultClick: (GeocodingFeatureDto) -> Unit,
) {
    when (state) {
        is SearchUiState.Idle -> Unit

        is SearchUiState.Loading -> {
            // While loading, a spinner is centred with 16.dp of space above and below it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.Center,
            ) { CircularProgressIndicator() }
        }

        is SearchUiState.Empty -> HintText(stringResource(R.string.search_no_results))
        is SearchUiState.Unavailable -> {
            // Unavailable uses the theme's error colour, while Empty keeps HintText's default
            // muted colour.
            HintText(stringResource(R.string.search_unavailable), MaterialTheme.colorScheme.error)
        }

        is SearchUiState.Results -> {
            // The list grows to at most 320.dp tall and scrolls after that, so a long result set
            // cannot push the surrounding layout off screen.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 320.dp),
                contentPadding = PaddingValues(vertical = 8.dp),
            ) {
                // Items are addressed by position and no key is given, so each row's identity is
                // its index in state.features.
                val items = state.features
                items(
                    count = items.size,
                ) { index ->
                    SearchResultRow(
                        feature = items[index],
                        onClick = onResultClick,
                    )
                }
            }
        }
    }
}

/**
 * The colour defaults to onSurfaceVariant, and callers override it for error messages.
 */
@Composable
private fun HintText(
    text: String,
    color: Color = MaterialTheme.colorScheme.onSurfaceVariant,
) {
    Text(
        text = text,
        modifier = Modifier
            .padding(vertical = 12.dp),
        color = color,
        style = MaterialTheme.typography.bodyLarge,
    )
}

@Composable
private fun SearchResultRow(
    feature: GeocodingFeatureDto,
    onClick: (GeocodingFeatureDto) -> Unit,
) {
    // The coordinates are read only to check the length guard below and are not displayed.
    val coords = feature.geometry.coordinates
    // A feature with fewer than two coordinates returns before drawing anything. Example:
    // coordinates of size 1 leave an empty slot in the list, even though that slot still counts
    // toward items.size.
    if (coords.size < 2) return
    // Tapping hands the whole feature back to the caller. The 48.dp minimum keeps the touch target
    // usable, and the transparent colour lets the list's background show through.
    Surface(
        onClick = { onClick(feature) },
        modifier = Modifier
            .fillMaxWidth()
            .sizeIn(minHeight = 48.dp, minWidth = 48.dp),
        color = Color.Transparent,
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                Icons.Default.Place,
                contentDescription = stringResource(R.string.search_result_route),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Column(modifier = Modifier.padding(start = 12.dp)) {
                // A null name falls back to the search hint string, so the row always has a title.
                Text(
                    text = feature.properties.name ?: stringResource(R.string.search_hint),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // The secondary line is built from the feature's city, state and country.
                val context =
                    formatResultContext(
                        feature.properties.city,
                        feature.properties.state,
                        feature.properties.country,
                    )
                // The secondary line is skipped when the formatted context is empty, so a row
                // without location parts shows only its name.
                if (context.isNotEmpty()) {
                    Text(
                        text = context,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
    }
}
