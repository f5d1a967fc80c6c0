package com.cyvedex.app.ui.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.cyvedex.app.CyvedexApplication
import com.cyvedex.app.R
import com.cyvedex.data.repo.GeocodingRepository
import com.cyvedex.data.repo.PoiRepository

/**
 * The `search` route: the field, the results, and a tapped place opened in the builder as its
 * starting point. The repositories default to the application's container.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchScreen(
    navController: NavHostController,
    geocodingRepository: GeocodingRepository =
        (LocalContext.current.applicationContext as CyvedexApplication).container.value.geocodingRepository,
    poiRepository: PoiRepository? =
        (LocalContext.current.applicationContext as? CyvedexApplication)?.container?.value?.poiRepository,
) {
    val viewModel: SearchViewModel = viewModel { SearchViewModel(geocodingRepository, poiRepository) }
    val state by viewModel.state.collectAsState()
    var query by rememberSaveable { mutableStateOf("") }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.search_hint)) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).padding(horizontal = 16.dp)) {
            SearchField(
                query = query,
                onQueryChange = { query = it; viewModel.onQueryChange(it) },
                onSearchAction = { viewModel.onQueryChange(query) },
                useSurfaceTheme = true,
            )
            SearchContent(state) { feature ->
                val (lng, lat) = feature.geometry.coordinates
                navController.navigate("build?lat=$lat&lng=$lng")
            }
        }
    }
}
