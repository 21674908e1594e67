package com.norlarex.naplan.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Static helpers only; every dialog is built and shown at once, and no reference to it is
 * returned.
 */
public class DialogHelper {

    /**
     * Show a simple dialog with title and customizable Yes and No buttons
     *
     * @param context  Context
     * @param message  Message for the user
     * @param title    Dialog Title
     * @param yesLabel Set the label of the yes button
     * @param yesClick Set the click listener of the yes button
     * @param noLabel  Set the label of the no button
     * @param noClick  Set the click listener of the no button
     */
    public static void showDialog(final Context context,
                                  final String message,
                                  final String title,
                                  final String yesLabel,
                                  final DialogInterface.OnClickListener yesClick,
                                  final String noLabel,
                                  final DialogInterface.OnClickListener noClick) {

        // Each call builds a new dialog, so calling twice stacks two dialogs.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The chained setters run in this order before the dialog is created; the yes and no
        // labels pair with their own listeners.
        builder
                .setMessage(message)
                .setCancelable(false)
                .setTitle(title)
                .setPositiveButton(yesLabel, yesClick)
                .setNegativeButton(noLabel, noClick);

        // Create the dialog and show it
        builder.create().show();
    }

    /**
     * Show a simple dialog with title, Cancel, and customizable Yes and a No buttons
     *
     * @param context  Context
     * @param message  Message for the user
     * @param title    Dialog Title
     * @param yesLabel Set the label of the yes button
     * @param yesClick Set the click listener of the yes button
     * @param noClick  Set the click listener of the no button
     */
    public static void showDialogWithCancel(final Context context,
                                            final String message,
                                            final String title,
                                            final String yesLabel,
                                            final DialogInterface.OnClickListener yesClick,
                                            final DialogInterface.OnClickListener noClick) {

        // The no button label is always the fixed text "Cancel"; callers cannot change it here.
        DialogHelper.showDialog(context, message, title, yesLabel, yesClick, "Cancel", noClick);
    }

    /**
     * Show a simple dialog with title, Cancel, and customizable Yes and a No buttons
     *
     * @param context  Context
     * @param message  Message for the user
     * @param title    Dialog Title
     * @param yesLabel Set the label of the yes button
     * @param yesClick Set the click listener of the yes button
     */
    public static void showDialogDismissOnCancel(final Context context,
                                                 final String message,
                                                 final String title,
                                                 final String yesLabel,
                                                 final DialogInterface.OnClickListener yesClick) {
        // Callers that only care about "yes" get a Cancel button that closes the dialog for them.
        showDialogWithCancel(context, message, title, yesLabel, yesClick, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // cancel() rather than dismiss(), so any cancel listener on the dialog also fires.
                dialog.cancel();
            }
        });
    }


    /**
     * Show a dialog without a Cancel button if the flag is set, otherwise one with a Cancel button
     *
     * @param context  Context
     * @param message  Message for the user
     * @param title    Dialog Title
     * @param yesLabel Set the label of the yes button
     * @param yesClick Set the click listener of the yes button
     * @param withoutCancel true to show the dialog without a Cancel button
     */
    public static void showDialogIf(final Context context,
                                    final String message,
                                    final String title,
                                    final String yesLabel,
                                    final DialogInterface.OnClickListener yesClick,
                                    final boolean withoutCancel) {

        if (withoutCancel) {

            // Same setup as showDialog but with no second button, so only yesLabel can close it.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder
                    .setMessage(message)
                    .setCancelable(false)
                    .setTitle(title)
                    .setPositiveButton(yesLabel, yesClick);

            // Create the dialog and show it
            builder.create().show();
        } else {
            // Show dialog with a Cancel button
            DialogHelper.showDialogDismissOnCancel(context, message, title, yesLabel, yesClick);
        }
    }

}
