/*
 * Draws the pre-drive launcher screen from a view model's UI state: a button to start an
 * inspection, the list of completed inspections, a top-bar menu, alert dialogs and snackbars.
 * InspectionLauncherScreen collects the state and passes it, with the view model's request
 * methods, to InspectionLauncherContent. InspectionLauncherContent keeps no state of its own apart
 * from a remembered snackbar host. Every user action goes back out as a callback. Most callbacks
 * reach the view model, while onForceSync and the created platform Button go to the caller. Each
 * error message appears once and is then reported through onDismissError, so the view model
 * decides when the message is cleared.
 */
package com.welrilor.android.predrive.inspection.launcher

import android.widget.Button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.ViewCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.welrilor.android.predrive.R
import com.welrilor.android.predrive.compose.theme.darkGrey

/**
 * Wires the view model to the content through method references, so each menu item, dialog button
 * and list row calls the matching view-model method directly. Only onForceSync and
 * onButtonViewReady are supplied by the caller instead of the view model.
 */
@Composable
fun InspectionLauncherScreen(
    viewModel: InspectionLauncherViewModel,
    onForceSync: () -> Unit,
    onButtonViewReady: (Button) -> Unit,
    modifier: Modifier = Modifier,
) {
    // By default, collecting stops while the lifecycle is below STARTED, so state emitted in the
    // background only reaches the UI once the screen is visible again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    InspectionLauncherContent(
        uiState = uiState,
        onPerformInspection = viewModel::requestPerformInspection,
        onReviewInspection = viewModel::requestReviewInspection,
        onSignOut = viewModel::requestSignOut,
        onCreateDefect = viewModel::requestCreateRoadsideDefect,
        onViewDefects = viewModel::requestViewRoadsideDefects,
        onGettingStarted = viewModel::requestGettingStarted,
        onChangelog = viewModel::requestChangelog,
        onPrivacyPolicy = viewModel::requestPrivacyPolicy,
        onForceSync = onForceSync,
        onDismissMembership = viewModel::dismissInvalidMembershipDialog,
        onDismissVehicles = viewModel::dismissVehiclesNotFoundDialog,
        onDismissError = viewModel::dismissError,
        onButtonViewReady = onButtonViewReady,
        modifier = modifier,
    )
}

/**
 * Reads everything from uiState and reports every interaction through a callback, so the view
 * model stays in charge of the visible state.
 */
@Composable
private fun InspectionLauncherContent(
    uiState: InspectionLauncherUiState,
    onPerformInspection: () -> Unit,
    onReviewInspection: (CompletedInspection) -> Unit,
    onSignOut: () -> Unit,
    onCreateDefect: () -> Unit,
    onViewDefects: () -> Unit,
    onGettingStarted: () -> Unit,
    onChangelog: () -> Unit,
    onPrivacyPolicy: () -> Unit,
    onForceSync: () -> Unit,
    onDismissMembership: () -> Unit,
    onDismissVehicles: () -> Unit,
    onDismissError: () -> Unit,
    onButtonViewReady: (Button) -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember keeps one host across recompositions, so a snackbar being shown is not lost when
    // uiState changes.
    val snackbarHostState = remember { SnackbarHostState() }
    // The effect restarts whenever errorMessage changes. Restarting cancels the previous
    // coroutine, which also removes a snackbar still waiting in showSnackbar for an older message.
    LaunchedEffect(uiState.errorMessage) {
        uiState.errorMessage?.let { message ->
            snackbarHostState.showSnackbar(message)
            // This runs only after showSnackbar returns, when the snackbar has timed out or been
            // dismissed. If clearing sets errorMessage to null, the key changes, so the same text
            // shows again when it comes back later.
            onDismissError()
        }
    }
    // The snackbar is indefinite and has no dismiss action, so it stays until timeDrift changes
    // and cancels this effect. The host shows one snackbar at a time, so while this one is up, an
    // error message waits inside showSnackbar and onDismissError is not called.
    LaunchedEffect(uiState.timeDrift) {
        uiState.timeDrift?.let {
            snackbarHostState.showSnackbar(
                message = "Please correct device date and time",
                withDismissAction = false,
                duration = SnackbarDuration.Indefinite,
            )
        }
    }

    // The empty onDismissRequest means back presses and outside taps do nothing. The dialog stays
    // while showInvalidMembershipDialog is true, and it only closes when the OK button calls
    // onDismissMembership.
    if (uiState.showInvalidMembershipDialog) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = onDismissMembership) {
                    Text(
                        text = "OK",
                        fontWeight = FontWeight.Bold,
                    )
                }
            },
            title = {
                Text(
                    text = "Alert",
                    fontWeight = FontWeight.Bold,
                )
            },
            text = {
                Text(
                    text = "Your account membership number is invalid. " +
                        "It may have expired or been suspended. Please contact support for assistance.",
                )
            },
        )
    }

    // The same pattern as the membership dialog: only the Dismiss button, through
    // onDismissVehicles, can clear showVehiclesNotFoundDialog.
    if (uiState.showVehiclesNotFoundDialog) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = onDismissVehicles) {
                    Text(
                        text = "Dismiss",
                        textDecoration = TextDecoration.Underline,
                    )
                }
            },
            title = {
                Text(
                    text = "Warning",
                    color = Color.Red,
                    fontWeight = FontWeight.Bold,
                )
            },
            text = {
                Text(
                    text = "Note: the app will still work without cloud access, but some features " +
                        "may be unavailable. If the issue persists, please contact support.",
                )
            },
        )
    }

    // The top bar gets driverName as its title and isFreighad as isOnline. Sign-out is passed in
    // as its onBack. The Column below applies the gradient before the Scaffold padding, so the
    // background fills the whole area while the content is inset.
    Scaffold(
        modifier = modifier,
        topBar = {
            InspectionLauncherTopBar(
                title = uiState.driverName,
                isOnline = uiState.isFreighad,
                onBack = onSignOut,
                onA = onCreateDefect,
                onB = onViewDefects,
                onC = onGettingStarted,
                onD = onChangelog,
                onE = onPrivacyPolicy,
                onMenu = onForceSync,
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(Color.White, darkGrey),
                    ),
                )
                .padding(paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Hosts a platform Button inside Compose. The factory runs once each time this node
            // enters composition, so the text, transition name, click listener and
            // onButtonViewReady are set up only then. The update block runs on the first
            // composition and again whenever isPerformInspectionEnabled changes.
            AndroidView(
                factory = { context ->
                    Button(context, null, 0, R.style.button_style).apply {
                        text = context.getString(R.string.perform_an_inspection)
                        ViewCompat.setTransitionName(this, "target_1")
                        setOnClickListener { onPerformInspection() }
                        // Called after the text and listener are set, so the receiver gets a fully
                        // configured view. If the AndroidView leaves composition and comes back, a
                        // new Button is created and passed again.
                        onButtonViewReady(this)
                    }
                },
                update = { button ->
                    button.isEnabled = uiState.isPerformInspectionEnabled
                },
                modifier = Modifier
                    .padding(vertical = 20.dp)
                    .height(77.dp),
            )

            // Loading takes priority. While isLoading is true the spinner replaces the list even
            // if inspections are present. The empty message is shown only when the screen is not
            // loading and hasInspections is false.
            if (uiState.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            } else if (uiState.hasInspections) {
                // Each row's click passes its own CompletedInspection to onReviewInspection, so
                // the view model knows which report to open.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 10.dp),
                ) {
                    // Keys must be unique within the list, because LazyColumn throws on duplicate
                    // keys. Defect and damage reports number their ids apart, so the type is in the key.
                    items(
                        items = uiState.inspections,
                        key = { "${it.reportType}${it.id}" },
                    ) { inspection ->
                        CompletedInspectionRow(
                            inspection = inspection,
                            onClick = { onReviewInspection(inspection) },
                        )
                    }
                }
            } else {
                // Whether this empty state appears depends on the view model's hasInspections
                // flag, not on the size of inspections here.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(R.string.none_completed),
                        fontSize = 25.sp,
                    )
                }
            }
        }
    }
}

/**
 * Owns only whether the menu is open. In dark theme, the bar and menu use fixed white backgrounds
 * with one fixed text color. In light theme, they use the current MaterialTheme color scheme.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun InspectionLauncherTopBar(
    title: String,
    isOnline: Boolean,
    onBack: () -> Unit,
    onA: () -> Unit,
    onB: () -> Unit,
    onC: () -> Unit,
    onD: () -> Unit,
    onE: () -> Unit,
    onMenu: () -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    // This reads the system setting, so the colors follow the device's dark mode even if the
    // surrounding MaterialTheme is fixed.
    val isDarkTheme = isSystemInDarkTheme()
    val menuItemColors = if (isDarkTheme) {
        MenuDefaults.itemColors(textColor = Color(0xFF263238))
    } else {
        MenuDefaults.itemColors()
    }
    val topBarColors = if (isDarkTheme) {
        TopAppBarDefaults.topAppBarColors(
            containerColor = Color.White,
            titleContentColor = Color(0xFF263238),
            actionIconContentColor = Color(0xFF263238),
        )
    } else {
        TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            titleContentColor = MaterialTheme.colorScheme.onSurface,
            actionIconContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
    TopAppBar(
        title = { Text(text = title) },
        actions = {
            IconButton(onClick = { expanded = !expanded }) {
                Icon(painter = painterResource(R.drawable.action_bar_menu), contentDescription = "Options")
            }
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                containerColor = if (isDarkTheme) Color.White else MenuDefaults.containerColor,
            ) {
                // Every item sets expanded to false before running its callback, so the menu is
                // already closed when the action runs. The items call onA to onE in order, then
                // onBack, which the content wires to sign-out.
                DropdownMenuItem(
                    text = { Text(text = "Create Roadside Defect") },
                    onClick = {
                        expanded = false
                        onA()
                    },
                    colors = menuItemColors,
                )
                DropdownMenuItem(
                    text = { Text(text = "View Roadside Defects") },
                    onClick = {
                        expanded = false
                        onB()
                    },
                    colors = menuItemColors,
                )
                DropdownMenuItem(
                    text = { Text(text = "Getting Started") },
                    onClick = {
                        expanded = false
                        onC()
                    },
                    colors = menuItemColors,
                )
                DropdownMenuItem(
                    text = { Text(text = "Changelog") },
                    onClick = {
                        expanded = false
                        onD()
                    },
                    colors = menuItemColors,
                )
                DropdownMenuItem(
                    text = { Text(text = "Privacy Policy") },
                    onClick = {
                        expanded = false
                        onE()
                    },
                    colors = menuItemColors,
                )
                DropdownMenuItem(
                    text = { Text(text = "Go Back to Sign In Page") },
                    onClick = {
                        expanded = false
                        onBack()
                    },
                    colors = menuItemColors,
                )
                // The fetch item is added only when isOnline is true. Its onMenu is wired to the
                // caller's onForceSync.
                if (isOnline) {
                    DropdownMenuItem(
                        text = { Text(text = "Fetch Rules and Vehicles") },
                        onClick = {
                            expanded = false
                            onMenu()
                        },
                        colors = menuItemColors,
                    )
                }
            }
        },
        colors = topBarColors,
    )
}

/**
 * Renders one completed report as a tappable row with an icon column and a details column,
 * followed by a divider.
 */
@Composable
private fun CompletedInspectionRow(
    inspection: CompletedInspection,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Icon reflects the report type and whether the report has reached the server
    val reportTypeImgRes = when {
        // The branches are tried in order. Any report type other than CHECKLIST or DAMAGE falls
        // through to the else branch and gets the white checklist icon.
        inspection.reportType == CompletedInspectionType.CHECKLIST && inspection.isSyncedWithServer ->
            R.drawable.checklist_inspection_green_vector
        inspection.reportType == CompletedInspectionType.CHECKLIST && !inspection.isSyncedWithServer ->
            R.drawable.checklist_inspection_white_vector
        inspection.reportType == CompletedInspectionType.DAMAGE && inspection.isSyncedWithServer ->
            R.drawable.damage_report_green_vector
        inspection.reportType == CompletedInspectionType.DAMAGE && !inspection.isSyncedWithServer ->
            R.drawable.damage_report_white_vector
        else -> R.drawable.checklist_inspection_white_vector
    }

    // clickable comes before padding, so the 8dp inset is part of the tap area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // An unspecified tint keeps the drawable's own green or white colors instead of
            // recoloring it with the content color.
            Icon(
                painter = painterResource(reportTypeImgRes),
                contentDescription = stringResource(R.string.report_type_img_desc),
                modifier = Modifier.padding(start = 5.dp),
                tint = Color.Unspecified,
            )

            // A serverReportId of 0 is treated as "no server number" and shows nothing. For
            // example, 1532 is shown as "#1532".
            if (inspection.serverReportId != 0) {
                Text(
                    text = "#${inspection.serverReportId}",
                    color = Color(0xFF4CAF50),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        Column(
            modifier = Modifier.padding(start = 5.dp),
        ) {
            Text(
                text = inspection.title,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(10.dp))
            // ifEmpty swaps an empty vehicleCode for the no_vehicle text. The string resource is
            // read only in that case.
            LabelValueRow(
                label = stringResource(R.string.vehicle),
                value = inspection.vehicleCode.ifEmpty {
                    stringResource(R.string.no_vehicle)
                },
            )
            LabelValueRow(
                label = stringResource(R.string.trailer),
                value = inspection.trailer.ifEmpty {
                    stringResource(R.string.no_trailer)
                },
            )
            // inspectionEnd is shown exactly as stored, because no date formatting is applied
            // here.
            LabelValueRow(
                label = stringResource(R.string.completed),
                value = inspection.inspectionEnd,
            )
        }
    }
    // The divider sits outside the clickable Row, so tapping it does not open the report.
    HorizontalDivider()
}

/**
 * The label and value are separated by a fixed 40dp gap rather than a shared column, so values do
 * not line up across labels of different widths.
 */
@Composable
private fun LabelValueRow(label: String, value: String) {
    Row {
        Text(
            text = label,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.width(40.dp))
        Text(
            text = value,
            fontSize = 16.sp,
        )
    }
}
