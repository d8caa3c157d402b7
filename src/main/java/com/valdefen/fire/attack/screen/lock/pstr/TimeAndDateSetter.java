/*
 * Formats the current local time as 24-hour HH:MM and the date as "Weekday, D Month", and writes
 * them to two text views; the English names come from arrays filled by the instance initializer.
 */
package com.valdefen.fire.attack.screen.lock.pstr;

import android.widget.TextView;

import java.util.Calendar;

public class TimeAndDateSetter {

	private TextView tvTime, tvDate;
	private String[] days,months;
	
	{
		days = new String[] { "Sunday", "Monday", "Tuesday", "Wednesday",
				"Thursday", "Friday", "Saturday" };
		months = new String[] { "January", "February", "March", "April", "May", "June",
				"July", "August", "September", "October", "November",
				"December" };
		
	}
	
	public TimeAndDateSetter(TextView tvTime, TextView tvDate) {
		super();
		this.tvTime = tvTime;
		this.tvDate = tvDate;
	}
	
	public void setTimeAndDate(){
		// Does nothing if either view is null.
		if(tvTime != null && tvDate != null){
			Calendar cal = Calendar.getInstance();

			int hour = cal.get(Calendar.HOUR_OF_DAY);
			int min = cal.get(Calendar.MINUTE);

			// DAY_OF_WEEK runs from 1 (Sunday) to 7, hence the -1; MONTH is already 0-based.
			String day = days[cal.get(Calendar.DAY_OF_WEEK) - 1];
			int date = cal.get(Calendar.DATE);
			String month = months[cal.get(Calendar.MONTH)];

			String timeString = "";
			// Appending the int 0 adds the character "0", so 9:05 becomes "09:05".
			if (hour < 10) {
				timeString += 0;
			}

			timeString += hour + ":";

			if (min < 10) {
				timeString += 0;
			}

			timeString += min;

			String dateString = day + ", " + date + " " + month;

			tvTime.setText(timeString);
			tvDate.setText(dateString);
		}
		
	}
	
	

}
