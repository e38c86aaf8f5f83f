/*
 * Binds CodeValidator items to rows with a text label and an icon. The list lives in the static
 * CryptoUtil.items, which getItem, getView and getCount all read. Each row's icon depends on
 * whether the "e" code in the "rp" preferences matches the code derived for this device. The class
 * also supplies the DES key used across the package.
 */
package app.recover.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendanex.photorecover.Home;
import com.zendanex.photorecover.R;

import java.util.List;

public class FileListAdapter extends ArrayAdapter
{
	public CodeValidator keyHolder=new CodeValidator();
	public SharedPreferences cfg;

	public FileListAdapter(Context context, List<CodeValidator> objects)
	{
		super(context, R.layout.a, objects);
		// The list is stored statically. Creating another adapter replaces the list that every
		// instance reads.
		CryptoUtil.items = objects;
		cfg = context.getSharedPreferences("rp", Context.MODE_PRIVATE);
	}
  @Override
	public Object getItem(int position)
	{
		return CryptoUtil.items.get(position);
	}

  @Override
	public long getItemId(int p1)
	{
		return p1;
	}

  @Override
	public View getView(int pos, View cv, ViewGroup par)
	{
		if(cv==null)
			cv=(Globals.layoutInflater = LayoutInflater.from(getContext())).inflate(R.layout.a, null);

		TextView text = (TextView) cv.findViewById(R.id.t);
		ImageView image = (ImageView) cv.findViewById(R.id.i);
		text.setText(CryptoUtil.items.get(pos).signature);
		// The typeface is loaded from assets again on every bind.
		text.setTypeface(Typeface.createFromAsset(getContext().getAssets(),"fonts/k24.ttf"));

		
		// The suffix is recomputed from the saved "none" value before each comparison, because
		// deriveKey appends it.
		keyHolder.setKeySuffix(cfg.getString("none", ""));
		// Rows 0 and 1 always get drawable b. Later rows get it only when "e" exists, its
		// characters 0-7 equal the derived device part and its characters 8-11 equal the suffix.
		// The non-short-circuit & evaluates both comparisons, and a stored "e" shorter than twelve
		// characters makes subSequence throw.
		if(pos<2 || (cfg.contains("e") && (cfg.getString("e", "").subSequence(0,8).equals(keyHolder.deriveKey(getContext(), null).subSequence(0, 8)) & cfg.getString("e", "").subSequence(8,12).equals(keyHolder.keySuffix) ))){
			image.setImageResource(R.drawable.b);
		}
		else{
			image.setImageResource(R.drawable.a);
		}
		
		return cv;
	}
	
	public static String buildKey()
	{
		// The numeric key, "720", a second rounded sum and "180" are joined, then cut to eight
		// characters. That gives the exact key length that encryptDes checks for.
		return String.valueOf((CryptoUtil.buildNumericKey()+"720"+String.valueOf(3*Math.round(DeviceInfo.ratioX)+3*Math.round(Globals.scaleFactor)-4)+"180").subSequence(0,8));
	}

	@Override
	public int getCount() {
		return CryptoUtil.items.size();
	}

    public static String[] getHomeStrings() {
        return Home.encodedStrings;
    }

	@Override
	public CharSequence[] getAutofillOptions() {
		return new CharSequence[0];
	}
}
