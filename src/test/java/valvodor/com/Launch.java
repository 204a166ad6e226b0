package valvodor.com;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start command here, where Robolectric stands in for the phone: it starts the activity
 * that the manifest's launcher intent names, as a launcher would, and prints the text of every
 * TextView on the screen that comes up. Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
	@Test
	public void start() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// This fails if the manifest has no launcher activity, or if the class it names is not an
		// Activity.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// android.R.id.content holds the views the activity set as its content.
		print(Robolectric.buildActivity(launcher, intent).setup().get().findViewById(android.R.id.content));
	}

	private static void print(View view)
	{
		// TextView is tested first, so the labels of buttons, which are TextViews, print too.
		// Views are printed depth first, in child order.
		if (view instanceof TextView)
		{
			System.out.println(((TextView)view).getText());
		}
		else if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++)
			{
				print(((ViewGroup)view).getChildAt(i));
			}
		}
	}
}
