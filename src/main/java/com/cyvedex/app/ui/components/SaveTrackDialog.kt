/*
 * Shows a modal save form whose name, description, saving flag and error all come from the caller,
 * so typing only appears once the caller feeds each onNameChange and onDescriptionChange value
 * back in. While isSaving is true, both fields and both buttons are disabled, taps outside the
 * dialog do nothing, and a spinner appears under the fields. onSave only reports the tap, so the
 * lock lasts exactly as long as the caller keeps isSaving true.
 */
package com.cyvedex.app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.cyvedex.app.R
import com.cyvedex.data.api.UserError

/**
 * The name is a TextFieldValue, so its cursor and selection survive recomposition, while the
 * description is a plain String; by default the title reuses the confirm button's label.
 */
@Composable
fun SaveTrackDialog(
    name: TextFieldValue,
    onNameChange: (TextFieldValue) -> Unit,
    description: String,
    onDescriptionChange: (String) -> Unit,
    isSaving: Boolean,
    error: UserError?,
    title: String = stringResource(R.string.build_save),
    onDismiss: () -> Unit,
    onSave: () -> Unit,
) {
    // Dismissal is ignored while a save is in progress.
    val onDismissRequest = remember(isSaving, onDismiss) {
        { if (!isSaving) onDismiss() }
    }

    // onDismissRequest is rebuilt whenever isSaving or onDismiss changes, so the guard never reads
    // a stale flag; the Cancel button calls onDismiss directly, which matches only because that
    // button is disabled while saving.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = onSave,
                enabled = !isSaving,
                colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.tertiary),
            ) { Text(stringResource(R.string.build_save)) }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                enabled = !isSaving,
                colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.tertiary),
            ) { Text(stringResource(R.string.common_cancel)) }
        },
        title = { Text(title) },
        text = {
            Column {
                // singleLine keeps the name on one line that scrolls sideways instead of wrapping.
                OutlinedTextField(
                    value = name,
                    onValueChange = onNameChange,
                    label = { Text(stringResource(R.string.save_name_label)) },
                    placeholder = { Text(stringResource(R.string.save_name_placeholder)) },
                    enabled = !isSaving,
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                    colors = OutlinedTextFieldDefaults.colors(
                        cursorColor = MaterialTheme.colorScheme.tertiary,
                        focusedBorderColor = MaterialTheme.colorScheme.tertiary,
                        focusedLabelColor = MaterialTheme.colorScheme.tertiary,
                    ),
                )
                // The description box is always two to four lines tall, and longer text scrolls
                // inside it.
                OutlinedTextField(
                    value = description,
                    onValueChange = onDescriptionChange,
                    label = { Text(stringResource(R.string.save_description_label)) },
                    enabled = !isSaving,
                    maxLines = 4,
                    minLines = 2,
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        cursorColor = MaterialTheme.colorScheme.tertiary,
                        focusedBorderColor = MaterialTheme.colorScheme.tertiary,
                        focusedLabelColor = MaterialTheme.colorScheme.tertiary,
                    ),
                )
                // The error stays on screen, even beside the spinner, until the caller passes
                // null.
                if (error != null) {
                    // userErrorText turns the UserError into the message shown here.
                    Text(
                        text = userErrorText(error),
                        color = MaterialTheme.colorScheme.error,
                        modifier = Modifier.padding(top = 8.dp),
                    )
                }
                // The spinner replaces no content; it is added under the error, if any, for as
                // long as isSaving holds.
                if (isSaving) {
                    CircularProgressIndicator(modifier = Modifier.padding(top = 8.dp))
                }
            }
        },
    )
}
