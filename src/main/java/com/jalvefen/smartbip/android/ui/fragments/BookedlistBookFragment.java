/*
 * Shows a booked list's title, prefilled contact fields and notes, and sends the list once the
 * user confirms. The confirm button calls confirmSend, which copies the email, phone and notes
 * fields into bookedlist and opens a confirmation dialog. A positive answer calls sendToServer,
 * which shows progressDialog and starts a background thread that hands the list and syncListener
 * to the module. The SendBookedListCallback runnables later dismiss that same progressDialog on
 * the UI thread.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.modules.bookedlist.BookedlistModule;
import com.jalvefen.smartbip.android.models.Bookedlist;
import com.jalvefen.smartbip.android.models.User;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.DialogHelper;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.libs.network.LoggingCallListener;

public class BookedlistBookFragment extends Fragment {
	
	public final static String TAG = BookedlistBookFragment.class.getSimpleName();
	/**
	 * Set from the fragment arguments in onViewCreated and read later by the background runnable,
	 * so it must be set before any send.
	 */
	Bookedlist bookedlist;
 	/**
 	 * Taken from the session at construction, so a session must exist when the fragment is
 	 * created.
 	 */
 	protected final BookedlistModule service;
 	/**
 	 * A single listener for this fragment, reused by every send.
 	 */
 	final LoggingCallListener syncListener = new SendBookedListCallback(this);
	ProgressDialog progressDialog;
	
	public BookedlistBookFragment() {
		super();
		this.service = AppRegistry.getSession().getBookedlistModule();
	}
	
	/**
	 * Email and phone are prefilled only when a stored user exists; the notes always come from
	 * bookedlist, which must already be set.
	 */
	private void fillUserData() {
		User user = SmartBipApplication.loadUser();			
		if (user != null) {			
			ViewUtils.setText(getActivity(), ViewIds.bookedlist_book_email_textview, user.getEmail());
			ViewUtils.setText(getActivity(), ViewIds.bookedlist_book_phone_textview, user.getPhone());
		}
		ViewUtils.setText(getActivity(), ViewIds.bookedlist_book_notes_edittext, bookedlist.getNotes());
	}

    /**
     * saveFormFields returns true in every case, so the confirmation dialog always follows the
     * copy of the fields.
     */
    final void confirmSend() {
        if (saveFormFields()) {
			DialogHelper.showConfirmDialog(getActivity(),
					"Sei sicuro di voler inviare la lista al negozio?",
					getString(StringResourceIds.ok), getString(StringResourceIds.cancel),
					new SendListConfirmListener(this));
		}
	}
	
	private boolean saveFormFields() {
		EditText emailEditText = (EditText)ViewUtils.findView(getActivity(), ViewIds.bookedlist_book_email_textview);
		String customerEmail = emailEditText.getText().toString();
		this.bookedlist.setCustomerEmail(customerEmail);	
					
		EditText customerMobileEditText = (EditText)ViewUtils.findView(getActivity(), ViewIds.bookedlist_book_phone_textview);
		String customerMobile = customerMobileEditText.getText().toString();
		this.bookedlist.setCustomerMobile(customerMobile);
		
		EditText notesEditText = (EditText)ViewUtils.findView(getActivity(), ViewIds.bookedlist_book_notes_edittext);
		String notes = notesEditText.getText().toString();
		this.bookedlist.setNotes(notes);
		
		return true;
	}

    final void sendToServer() {
        // The dialog is assigned before the thread starts, so the callback runnables find it set
        // when they dismiss it.
        progressDialog = ProgressDialog.show(getActivity(), "", getActivity().getString(StringResourceIds.please_wait));
		(new Thread(new SendBookedListRunnable(this))).start();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(Layout.bookedlist_book_fragment, container, false);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Only a HomeSlidingMenuActivity host gets its sliding menu refreshed; other hosts skip
		// this step.
		if(getActivity() instanceof HomeSlidingMenuActivity) {
			((HomeSlidingMenuActivity) this.getActivity()).getSlidingMenu().refresh();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// Without the Extra_Bookedlist key, bookedlist keeps its previous value, and the title
		// line below needs it non-null.
		if(getArguments()!=null && getArguments().containsKey("Extra_Bookedlist")) {			
			bookedlist = (Bookedlist)getArguments().getSerializable("Extra_Bookedlist");
		}		
		ViewUtils.setText(view, ViewIds.bookedlist_book_title_textview, bookedlist.getTitle());
		fillUserData();
		ViewUtils.setOnClickListener(view, ViewIds.bookedlist_confirm_button, new SendListClickListener(this));
	}
		

}
