/*
 * Wraps a searchable spinner dialog as a B4A activity object. The setters only record options in
 * nullable fields. Each Show call builds a new SpinnerDialog, copies over the options that were
 * set, displays it, and reports a clicked item back to B4A as an event. Initialize should run
 * before Show so that the event prefix is in place.
 */
package net.valnovio.spinnerdialoglibrarywrapper;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

import net.valnovio.spinnerdialog.OnSpinerItemClick;
import net.valnovio.spinnerdialog.SpinnerDialog;

@BA.ShortName("MSSpinnerDialog")
@BA.Version(0.01f)
@BA.ActivityObject
public class SpinnerDialogWrapper {
	
	
	private String eventName;
	
	/**
	 * Boxed types let null mean "never set", so Show leaves the dialog's own default for that
	 * option untouched.
	 */
	private Boolean showKeyboard;
	private Boolean cancelable;
	private Integer closeColor;
	private Integer itemColor;
	private Integer itemDividerColor;
	private Integer searchTextColor;
	private Integer searchIconColor;
	private Integer titleColor;
	private Boolean useContainsFilter;
	
	public void Initialize(String eventname) {
		// The prefix is lowercased with the B4A culture, so the raised event name does not depend
		// on how the caller cased it.
		eventName = eventname.toLowerCase(BA.cul);
	}
	
	public void Show(final BA ba, ArrayList<String> items, String title, String closeTitle) {
		// A new dialog is built on every call, so setter calls made after Show only affect later
		// dialogs.
		final SpinnerDialog spinnerDialog = new SpinnerDialog(ba.activity, items,title,closeTitle);
		if(showKeyboard != null){
			spinnerDialog.setShowKeyboard(showKeyboard);
		}
		if(cancelable != null){
			spinnerDialog.setCancellable(cancelable);
		}
		if(closeColor != null){
			spinnerDialog.setCloseColor(closeColor);
		}
		if(itemColor != null){
			spinnerDialog.setItemColor(itemColor);
		}
		if(itemDividerColor != null){
			spinnerDialog.setItemDividerColor(itemDividerColor);
		}
		if(searchTextColor != null){
			spinnerDialog.setSearchTextColor(searchTextColor);
		}
		if(searchIconColor != null){
			spinnerDialog.setSearchIconColor(searchIconColor);
		}
		if(titleColor != null){
			spinnerDialog.setTitleColor(titleColor);
		}
		if(useContainsFilter != null){
			spinnerDialog.setUseContainsFilter(useContainsFilter);
		}
		spinnerDialog.showSpinerDialog();
		spinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {			 
            @Override
            public void onClick(String item, int position) {
            	// For example, after Initialize("Cities"), tapping an item raises
            	// "cities_itemselected" with the item's text and its position.
            	ba.raiseEventFromUI(null, eventName + "_itemselected", item, position);
            }
        });
	}
	
	public void setShowKeyboard(boolean show){
		this.showKeyboard = show;
	}
	public void setCancelable(boolean cancelable){
		this.cancelable = cancelable;
	}
	public void setCloseColor(int color){
		this.closeColor = color;
	}
	public void setItemColor(int color){
		this.itemColor = color;
	}
	public void setItemDividerColor(int color){
		this.itemDividerColor = color;
	}
	public void setSearchTextColor(int color){
		this.searchTextColor = color;
	}
	public void setSearchIconColor(int color){
		this.searchIconColor = color;
	}
	public void setTitleColor(int color){
		this.titleColor = color;
	}
	public void setUseContainsFilter(boolean useContainsFilter){
		this.useContainsFilter = useContainsFilter;
	}
}
