/*
 * Carries one of several UI events to React Native, with variant choosing the event name, the
 * shape of the data map and whether events may be coalesced. payload is sent under a key that
 * depends on the variant, and variants 2 and 4 also send the view tag as target.
 */
package com.welrania.app.feature.learning;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public final class ReaderEvent extends ya.f_2 implements fg.a_2 {
	/**
	 * The two constructors differ in argument order; both set variant and payload the same way.
	 */
	public ReaderEvent(int surfaceId, int viewId, int variant, String payload) {
		super(surfaceId, viewId);
		this.variant = variant;
		this.payload = payload;
	}

	/**
	 * Returns the same name for every variant, unlike getEventName.
	 */
	@Override
	public String g() {
		return "onToolbarMenuItemPress";
	}

	@Override
	public final WritableMap getEventData() {
	    // Variants 5, 6 and any value not listed fall to the default map with payload under text.
	    switch (variant) {
	      case 0: {
	        WritableMap eventData = Arguments.createMap();
	  		eventData.putString("message", payload);
	  		return eventData;
	      }
	      case 1: {
	         WritableMap eventData = com.facebook.react.bridge.Arguments.createMap();
	         eventData.putString("id", payload);
	         return eventData;
	      }
	      case 3: {
	          WritableMap eventData = com.facebook.react.bridge.Arguments.createMap();
	          eventData.putString("key", payload);
	          return eventData;
	      }
	      case 2:
	      case 4: {
	          WritableMap eventData = com.facebook.react.bridge.Arguments.createMap();
	          eventData.putInt("target", getViewTag());
	          eventData.putString("text", payload);
	          return eventData;
	      }
	      case 5:
	      case 6:
	      default: {
	          WritableMap eventData = com.facebook.react.bridge.Arguments.createMap();
	          eventData.putString("text", payload);
	          return eventData;
	      }
	    }
	}

	public final int variant;
	public final String payload;
	public ReaderEvent(int surfaceId, int viewId, String text, int variant, boolean ignored) {
	          super(surfaceId, viewId);
	          this.variant = variant;
	          this.payload = text;
	}

	/**
	 * Variants 5 and 6 return key 0, so events of those kinds share one key; other variants keep
	 * the superclass key.
	 */
	@Override
	public short getCoalescingKey() {
	      switch (variant) {
	         case 5:
	         case 6:
	             return 0;
	      }
	      return super.getCoalescingKey();
	}

	/**
	 * Variants 0 to 4 are never merged, so each such event is delivered on its own; the others
	 * defer to the superclass.
	 */
	@Override
	public boolean canCoalesce() {
	      switch (variant) {
	        case 0:
	        case 1:
	        case 2:
	        case 3:
	        case 4:
	          return false;
	      }
	      return super.canCoalesce();
	}

		@Override
		public final String getEventName() {
		      // Variant 6 and every value outside 0 to 5 map to topSearchButtonPress.
		      switch (variant) {
		        case 0:
		          return "topReaderEvent";
		        case 1:
		          return "topToolbarMenuItemPress";
		        case 2:
		          return "topEndEditing";
		        case 3:
		          return "topKeyPress";
		        case 4:
		          return "topSubmitEditing";
		        case 5:
		          return "topChangeText";
		        default:
		          return "topSearchButtonPress";
		      }
		}
}
