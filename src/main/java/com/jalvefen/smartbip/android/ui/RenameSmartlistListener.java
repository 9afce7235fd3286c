/*
 * Dialog button handler for the list name prompt that, given non-empty text, either works on the
 * list it was built with or creates a new list with that name, then dismisses the dialog.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.jalvefen.smartbip.android.models.smartlist.Smartlist;

class RenameSmartlistListener implements DialogInterface.OnClickListener {
    
    final SmartlistManagerActivity activity;
    final EditText input;
    final Smartlist smartlist;
    
    
    RenameSmartlistListener(SmartlistManagerActivity activity, EditText input, Smartlist smartlist) {
        this.activity = activity;
        this.input = input;
        this.smartlist = smartlist;
    }
    
    
    @Override
    public void onClick(DialogInterface dialog, int button) {
        // Null or empty text does nothing and leaves the dialog open.
        if (input.getText() != null && input.getText().toString().length() > 0) {
            // A null smartlist marks the prompt as creating a list instead of changing an existing
            // one.
            if (smartlist != null) {
                smartlist.setTitle(input.getText().toString());
                activity.deleteSmartlist(smartlist);
            } else {
                activity.createSmartlist(input.getText().toString());
            }
            
            dialog.dismiss();
        }
    }
    
}
