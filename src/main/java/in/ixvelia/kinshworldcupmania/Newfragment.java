/*
 * Shows the tournament schedule as a list. Eleven hard-coded parallel arrays each hold one column,
 * and entry i of every array together describes match i. onCreateView inflates the layout, wraps
 * the arrays in a LazyAdapter and sets it on the ListView. The ListView then asks the adapter for
 * one row per entry of date.
 */
package in.ixvelia.kinshworldcupmania;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * Fragment showing the match schedule.
 */
public class Newfragment extends Fragment {

	/**
	 * Identify the fragment when necessary.
	 */
	public static final String TAG = Newfragment.class.getSimpleName();

	/**
	 * Set only in onCreateView, so it is null until the view exists.
	 */
	ListView schedule_list;

	private LazyAdapter listadpter;

	/**
	 * Holds 49 entries, the row count LazyAdapter uses. Every other array must keep this length
	 * and the same order.
	 */
	String date[] = { "14th Feb, 2015", "14th Feb, 2015", "15th Feb, 2015",
			"15th Feb, 2015", "16th Feb, 2015", "17th Feb, 2015",
			"18th Feb, 2015", "19th Feb, 2015", "20th Feb, 2015",
			"21st Feb, 2015", "21st Feb, 2015", "22nd Feb, 2015",
			"22nd Feb, 2015", "23rd Feb, 2015", "24th Feb, 2015",
			"25th Feb, 2015", "26th Feb, 2015", "26th Feb, 2015",
			"27th Feb, 2015", "28th Feb, 2015", "28th Feb, 2015",
			"1st March, 2015", "1st March, 2015", "3rd March, 2015",
			"4th March, 2015", "4th March, 2015", "5th March, 2015",
			"6th March, 2015", "7th March, 2015", "7th March, 2015",
			"8th March, 2015", "8th March, 2015", "9th March, 2015",
			"10th March, 2015", "11th March, 2015", "12th March, 2015",
			"13th March, 2015", "13th March, 2015", "14th March, 2015",
			"14th March, 2015", "15th March, 2015", "15th March, 2015",
			"18th March, 2015", "19th March, 2015", "20th March, 2015",
			"21st March, 2015", "24th March, 2015", "26th March, 2015",
			"29th March, 2015", };

	/**
	 * Weekday for the same index in date.
	 */
	String day[] = { "Saturday", "Saturday", "Sunday", "Sunday", "Monday",
			"Tuesday", "Wednesday", "Thursday", "Friday", "Saturday",
			"Saturday", "Sunday", "Sunday", "Monday", "Tuesday", "Wednesday",
			"Thursday", "Thursday", "Friday", "Saturday", "Saturday", "Sunday",
			"Sunday", "Tuesday", "Wednesday", "Wednesday", "Thursday", "Friday",
			"Saturday", "Saturday", "Sunday", "Sunday", "Monday", "Tuesday",
			"Wednesday", "Thursday", "Friday", "Friday", "Saturday", "Saturday",
			"Sunday", "Sunday", "Wednesday", "Thursday", "Friday", "Saturday",
			"Tuesday", "Thursday", "Sunday", };

	/**
	 * Venue start times. gmt and ist below are shown beside them as text, and no code converts
	 * between them.
	 */
	String local[] = { "11:00", "14:30", "14:00", "14:00", "11:00", "11:00",
			"14:30", "11:00", "14:00", "11:00", "13:30", "11:00", "14:30",
			"11:00", "14:30", "13:30", "11:00", "14:30", "14:30", "14:00",
			"14:30", "11:00", "13:30", "14:30", "14:00", "14:30", "11:00",
			"14:30", "14:00", "14:30", "11:00", "14:30", "14:00", "14:00",
			"14:30", "14:00", "14:00", "14:30", "14:00", "14:30", "11:00",
			"14:00", "14:30", "14:30", "14:00", "14:00", "14:00", "14:30",
			"14:30", };

	/**
	 * Each string is shown exactly as written, including any trailing asterisk; nothing parses
	 * these values.
	 */
	String gmt[] = { "22:00*", "3:30", "1:00", "3:30", "0:30", "22:00*",
			"3:30", "22:00*", "1:00", "22:00*", "3:30", "22:00*", "3:30",
			"22:00*", "3:30", "3:30", "22:00*", "3:30", "3:30", "1:00", "6:30",
			"22:00*", "3:30", "3:30", "1:00", "6:30", "22:00*", "6:30", "1:00",
			"3:30", "22:00*", "3:30", "3:30", "1:00", "3:30", "1:00", "1:00",
			"3:30", "1:00", "3:30", "22:00*", "3:30", "3:30", "3:30", "3:30",
			"1:00", "1:00", "3:30", "3:30", };

	String ist[] = { "3:30", "9:00", "6:30", "9:00", "6:00", "3:30", "9:00",
			"3:30", "6:30", "3:30", "9:00", "3:30", "9:00", "3:30", "9:00",
			"9:00", "3:30", "9:00", "9:00", "6:30", "12:00", "3:30", "9:00",
			"9:00", "6:30", "12:00", "3:30", "12:00", "6:30", "9:00", "3:30",
			"9:00", "9:00", "6:30", "9:00", "6:30", "6:30", "9:00", "6:30",
			"9:00", "3:30", "9:00", "9:00", "9:00", "9:00", "6:30", "6:30",
			"9:00", "9:00", };

	/**
	 * Venue for each match, displayed as written.
	 */
	String vanue[] = { "Christchurch", "Melbourne", "Hamilton", "Adelaide",
			"Adelaide", "Dunedin", "Canberra", "Nelson", "Wellington",
			"Christchurch", "Brisbane", "Dunedin", "Melbourne", "Christchurch",
			"Canberra", "Brisbane", "Dunedin", "Melbourne", "Sydney",
			"Auckland", "Perth", "Wellington", "Brisbane", "Canberra",
			"Napier", "Perth", "Nelson", "Perth", "Auckland", "Hobart",
			"Napier", "Sydney\t", "Adelaide", "Hamilton", "Hobart",
			"Wellington", "Hamilton", "Sydney", "Auckland", "Hobart", "Napier",
			"Adelaide", "Sydney", "Melbourne", "Adelaide", "Wellington",
			"Auckland", "Sydney", "Melbourne", };

	/**
	 * First team of each match. The last seven entries, indexes 42 to 48, are "TBD" for the
	 * knockout rows.
	 */
	String tname1[] = { "New Zealand", "Australia", "South Africa", "India",
			"Ireland", "New Zealand", "Afghanistan", "UAE", "New Zealand",
			"Pakistan", "Australia", "Afghanistan", "India", "England",
			"West Indies", "Ireland", "Afghanistan", "Bangladesh",
			"South Africa", "Australia", "India", "England", "Pakistan",
			"South Africa", "Pakistan", "Australia", "Bangladesh", "India",
			"South Africa", "Zimbabwe", "New Zealand", "Australia", "England",
			"India", "Sri Lanka", "South Africa", "Bangladesh", "England",
			"India", "Australia", "West Indies", "Pakistan", "TBD", "TBD",
			"TBD", "TBD", "TBD", "TBD", "TBD", };

	/**
	 * Second team, aligned with tname1; for example, index 0 pairs New Zealand with Sri Lanka.
	 */
	String tname2[] = { "Sri Lanka", "England", "Zimbabwe", "Pakistan",
			"West Indies", "Scotland", "Bangladesh", "Zimbabwe", "England",
			"West Indies", "Bangladesh", "Sri Lanka", "South Africa",
			"Scotland", "Zimbabwe", "UAE", "Scotland", "Sri Lanka",
			"West Indies", "New Zealand", "UAE", "Sri Lanka", "Zimbabwe",
			"Ireland", "UAE", "Afghanistan", "Scotland", "West Indies",
			"Pakistan", "Ireland", "Afghanistan", "Sri Lanka", "Bangladesh",
			"Ireland", "Scotland", "UAE", "New Zealand", "Afghanistan",
			"Zimbabwe", "Scotland", "UAE", "Ireland", "TBD", "TBD", "TBD",
			"TBD", "TBD", "TBD", "TBD", };

	/**
	 * Flag drawable for tname1 at the same index; for example, index 0 is new_zealand for "New
	 * Zealand". The TBD rows use blank_flag.
	 */
	int team1[] = { R.drawable.new_zealand, R.drawable.australian_flag,
			R.drawable.south_africa, R.drawable.india_flag,
			R.drawable.ireland_flag, R.drawable.new_zealand,
			R.drawable.afghanistan, R.drawable.uae, R.drawable.new_zealand,
			R.drawable.pakistan, R.drawable.australian_flag,
			R.drawable.afghanistan, R.drawable.india_flag,
			R.drawable.england, R.drawable.west_indies,
			R.drawable.ireland_flag, R.drawable.afghanistan,
			R.drawable.bangladesh, R.drawable.south_africa,
			R.drawable.australian_flag, R.drawable.india_flag,
			R.drawable.england, R.drawable.pakistan, R.drawable.south_africa,
			R.drawable.pakistan, R.drawable.australian_flag,
			R.drawable.bangladesh, R.drawable.india_flag,
			R.drawable.south_africa, R.drawable.zimbabwe,
			R.drawable.new_zealand, R.drawable.australian_flag,
			R.drawable.england, R.drawable.india_flag, R.drawable.sri_lanka,
			R.drawable.south_africa, R.drawable.bangladesh,
			R.drawable.england, R.drawable.india_flag,
			R.drawable.australian_flag, R.drawable.west_indies,
			R.drawable.pakistan, R.drawable.blank_flag, R.drawable.blank_flag,
			R.drawable.blank_flag, R.drawable.blank_flag,
			R.drawable.blank_flag, R.drawable.blank_flag,
			R.drawable.blank_flag };

	/**
	 * Flag drawable for tname2: index 0 is sri_lanka, and indexes 42 to 48 are blank_flag.
	 */
	int team2[] = { R.drawable.sri_lanka, R.drawable.england,
			R.drawable.zimbabwe, R.drawable.pakistan, R.drawable.west_indies,
			R.drawable.scotland, R.drawable.bangladesh, R.drawable.zimbabwe,
			R.drawable.england, R.drawable.west_indies, R.drawable.bangladesh,
			R.drawable.sri_lanka, R.drawable.south_africa, R.drawable.scotland,
			R.drawable.zimbabwe, R.drawable.uae, R.drawable.scotland,
			R.drawable.sri_lanka, R.drawable.west_indies, R.drawable.new_zealand,
			R.drawable.uae, R.drawable.sri_lanka, R.drawable.zimbabwe,
			R.drawable.ireland_flag, R.drawable.uae, R.drawable.afghanistan,
			R.drawable.scotland, R.drawable.west_indies, R.drawable.pakistan,
			R.drawable.ireland_flag, R.drawable.afghanistan,
			R.drawable.sri_lanka, R.drawable.bangladesh,
			R.drawable.ireland_flag, R.drawable.scotland, R.drawable.uae,
			R.drawable.new_zealand, R.drawable.afghanistan,
			R.drawable.zimbabwe, R.drawable.scotland, R.drawable.uae,
			R.drawable.ireland_flag, R.drawable.blank_flag,
			R.drawable.blank_flag, R.drawable.blank_flag,
			R.drawable.blank_flag, R.drawable.blank_flag,
			R.drawable.blank_flag, R.drawable.blank_flag};

	/**
	 * The labels are 42 MATCH entries, four quarter finals, two semi finals and the final: 42 + 4
	 * + 2 + 1 = 49, which matches the length of date.
	 */
	String match[] = { "MATCH-1", "MATCH-2", "MATCH-3", "MATCH-4", "MATCH-5",
			"MATCH-6", "MATCH-7", "MATCH-8", "MATCH-9", "MATCH-10",
			"MATCH-11", "MATCH-12", "MATCH-13", "MATCH-14", "MATCH-15",
			"MATCH-16", "MATCH-17", "MATCH-18", "MATCH-19", "MATCH-20",
			"MATCH-21", "MATCH-22", "MATCH-23", "MATCH-24", "MATCH-25",
			"MATCH-26", "MATCH-27", "MATCH-28", "MATCH-29", "MATCH-30",
			"MATCH-31", "MATCH-32", "MATCH-33", "MATCH-34", "MATCH-35",
			"MATCH-36", "MATCH-37", "MATCH-38", "MATCH-39", "MATCH-40",
			"MATCH-41", "MATCH-42", "QUARTER FINAL-1", "QUARTER FINAL-2",
			"QUARTER FINAL-3", "QUARTER FINAL-4", "SEMI FINAL-1",
			"SEMI FINAL-2", "FINAL", };

	/**
	 * Create a new instance of the fragment
	 */
	public static Newfragment newInstance() {
		// No arguments are stored, so every instance shows the same schedule.
		return new Newfragment();
	}

	/**
	 * The Fragment's UI is a ListView of the schedule
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		View rootView = inflater.inflate(R.layout.newfrag, container, false);
		schedule_list = (ListView) rootView.findViewById(R.id.listView1);

		// The arguments must follow the order of the LazyAdapter constructor; swapping two String
		// arrays still compiles but puts columns in the wrong fields. For example, row 0 shows
		// MATCH-1: New Zealand against Sri Lanka at Christchurch, local time 11:00.
		listadpter = new LazyAdapter(getActivity(), date, day, vanue, team1,
				team2, tname1, tname2, local, gmt, ist, match);
		System.out.println(listadpter);
		schedule_list.setAdapter(listadpter);
		
		return rootView;

	}
}
