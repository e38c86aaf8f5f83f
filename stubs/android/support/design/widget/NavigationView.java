/*
 * Lists the items of the menu named by the layout's app:menu attribute as text rows and passes a
 * tapped row's item to the listener. The header layout is never attached to the view, so views put
 * in it are not shown, unlike in the design library.
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Stand-in for the design library's NavigationView, whose header layout the app reads directly
 * although the published library keeps it private. It shows the menu that the layout's app:menu
 * names as a list of rows, each with the item's current title; a tap on a row hands its item to
 * the listener.
 */
public class NavigationView extends ListView {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    /** Holds the header's layout. */
    public static class Presenter {
        public final LinearLayout headerLayout;

        Presenter(Context context) {
            headerLayout = new LinearLayout(context);
        }
    }

    public final Presenter presenter;
    private final Menu menu;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = new Presenter(context);
        menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
            }
        }
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return menu.size();
            }

            @Override
            public Object getItem(int position) {
                return menu.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return menu.getItem(position).getItemId();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView != null ? (TextView) convertView : new TextView(context);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                row.setPadding(32, 24, 32, 24);
                row.setText(menu.getItem(position).getTitle());
                return row;
            }
        });
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) listener.onNavigationItemSelected(menu.getItem(position));
            }
        });
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}
