/*
 * Drives the mortgage calculator screen under Robolectric. The helpers fill the price and area
 * fields, choose a down-payment share and a term from a list dialog, and tap submit. Each test
 * then waits for either the result panel R.id.ns or the error view. The tests cover the six
 * computed figures, reset restoring the default share, blank fields that only toast, and a failed
 * request that is retried by tapping the error view.
 */
package com.evdeto.augustone;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evdeto.augustone.activity.CalculatorActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CalculatorActivityTest extends AppTest {
    private CalculatorActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
    }

    private void enter(String price, String area) {
        ((EditText) activity.findViewById(R.id.ed1)).setText(price);
        ((EditText) activity.findViewById(R.id.ed2)).setText(area);
    }

    /**
     * Opens the dialog behind the given row, then clicks each list item whose text equals label.
     * If no item matches, no choice is made and the row keeps its previous value.
     */
    private void pick(int row, String label) {
        click(activity.findViewById(row));
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).equals(label)) list.performItemClick(null, i, i);
        }
    }

    private void submit() {
        click(activity.findViewById(R.id.submit));
    }

    @Test
    public void computesTheSixFiguresOfTheChosenLoan() {
        // Price 100 times area 100 gives a total of 10000. With 7成 (70%) the loan is 7000 and the
        // down payment is 3000, which is what price1 to price3 must show.
        enter("100", "100");
        pick(R.id.click1, "7成");
        pick(R.id.click2, "20年");
        submit();
        waitFor(() -> activity.findViewById(R.id.ns).getVisibility() == View.VISIBLE);
        // equal monthly payment at the stand-in's 4.9% a year: 7000 * r(1+r)^240 / ((1+r)^240 - 1)
        double r = 0.049 / 12, f = Math.pow(1 + r, 240), yj = 7000 * r * f / (f - 1);
        assertEquals("10000.00", text(activity, R.id.price1));
        assertEquals("7000.00", text(activity, R.id.price2));
        assertEquals("3000.00", text(activity, R.id.price3));
        assertEquals(String.format("%.2f", yj), text(activity, R.id.price4));
        // The total repaid is 240 equal monthly payments, and the interest is that total minus the
        // 7000 loan.
        assertEquals(String.format("%.2f", yj * 240), text(activity, R.id.price5));
        assertEquals(String.format("%.2f", yj * 240 - 7000), text(activity, R.id.price6));
    }

    @Test
    public void resetGoesBackToTheDefaultsItShows() {
        pick(R.id.click1, "5成");
        click(activity.findViewById(R.id.reset));
        assertEquals("8成", text(activity, R.id.one));
        enter("100", "100");
        submit();
        waitFor(() -> activity.findViewById(R.id.ns).getVisibility() == View.VISIBLE);
        // 8000 is 80% of the 10000 total. This shows that the default restored by reset is also
        // used for the request, not only shown in the label.
        assertEquals("8000.00", text(activity, R.id.price2));
    }

    @Test
    public void aBlankFieldSendsNothingAndAFailureRetriesWhenTapped() throws Exception {
        enter("", "100");
        submit();
        assertEquals("请输入单价", toast());
        enter("100", "");
        submit();
        assertEquals("请输入面积", toast());
        // The progress view staying GONE shows that neither blank submit started a request.
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        // With the server stopped the request fails and the retry text appears. After a restart,
        // tapping that view alone must load the results, with no second submit.
        stopServer();
        enter("100", "100");
        submit();
        View timeOut = activity.findViewById(R.id.time_out);
        waitFor(() -> timeOut.getVisibility() == View.VISIBLE);
        assertEquals("请求出错\n重新请求", text(activity, R.id.time_out));
        startServer();
        click(timeOut);
        waitFor(() -> activity.findViewById(R.id.ns).getVisibility() == View.VISIBLE);
    }
}
