/*
 * TextView whose two-argument setText also chooses inter-word justification; below API O that
 * choice is skipped and the text keeps its default alignment.
 */
package in.ixvelia.kinshworldcupmania;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView that can justify its text. */
public class TextViewEx extends TextView {

	public TextViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows the text, justified between the margins when justify is true. */
	public void setText(CharSequence text, boolean justify) {
		setText(text);
		// setJustificationMode exists only from API O on, so older devices must not call it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			setJustificationMode(justify ? Layout.JUSTIFICATION_MODE_INTER_WORD
					: Layout.JUSTIFICATION_MODE_NONE);
		}
	}
}
