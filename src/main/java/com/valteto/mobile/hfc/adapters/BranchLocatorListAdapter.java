/*
 * Adapts a list of branches for a ListView. Each row shows the branch name, the address with its
 * state, the products handled, and a contact view that opens the phone dialer. On a tap, the
 * contact string has its spaces removed and is split on "/". A single number is dialled at once,
 * while several open a single-choice dialog whose Call button dials the chosen one. Dialling
 * happens only when DeviceFunctions reports the SIM as ready; otherwise a toast is shown.
 */
package com.valteto.mobile.hfc.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.webservice.branchLocator.BranchLocatorResponseParser;

import java.util.List;

public class BranchLocatorListAdapter extends BaseAdapter {


    /**
     * Rewritten by the contact tap handler on each tap and shared by all rows.
     */
    String branchContact;
    /**
     * The number the Call button dials. It is set to the first entry when the dialog opens and
     * replaced on each pick, and it is shared across rows, so it holds the choice from the most
     * recently opened dialog.
     */
    String selectedNumber;
    Context context;
    private LayoutInflater inflater = null;
    private List<BranchLocatorResponseParser.Body> branches;
    /**
     * Used to build the chooser dialog; the plain context starts the dial intent and shows the
     * toasts.
     */
    Activity activity;
    TelephonyManager telephonyManager;

    public BranchLocatorListAdapter(Activity activity, Context context, List<BranchLocatorResponseParser.Body> branches) {
        super();
        this.context = context;
        this.activity = activity;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.branches = branches;
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Override
    public int getCount() {
        return branches.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as its id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated with its holder kept as the tag, while a recycled row reuses the
        // holder from the tag. Every view is therefore set again on each call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.branch_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtBranchName.setText(branches.get(position).getName());
        // Joins the address and state with ", ": "A" and "B" give "A, B".
        holder.txtAddress.setText(branches.get(position).getAddress() + ", " + branches.get(position).getStateName());
        holder.txtLoanType.setText("Deals in : " + branches.get(position).getBranchProduct());
        // A new listener replaces the old one on every call, with this row's position captured.
        holder.txtContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, "11 22/33 44" becomes "1122/3344" and then splits into two numbers,
                // which opens the chooser.
                branchContact = branches.get(position).getBranchContact().replace(" ", "");
                final String[] numbers = branchContact.split("/");
                // Two or more parts open the chooser; a single part is dialled directly.
                if (numbers.length > 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Contact Acme Finance Branch");
                    // The first number is pre-checked and is used if Call is pressed before
                    // picking.
                    selectedNumber = numbers[0].toString();
                    // Index 0 starts checked, matching the value assigned just above.
                    builder.setSingleChoiceItems(numbers, 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            selectedNumber = numbers[which].toString();
                        }
                    });

                    builder.setPositiveButton("Call", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // The SIM is checked when Call is pressed, not when the dialog opens,
                            // and the dialog closes either way.
                            if (DeviceFunctions.isSimReady(telephonyManager)) {

                                // ACTION_DIAL opens the dialer with the number filled in and
                                // leaves placing the call to the user. FLAG_ACTIVITY_NEW_TASK is
                                // set because context may not be an Activity.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + selectedNumber));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);

                            } else {
                                Toast.makeText(context, context.getString(R.string.unavailable_sim), Toast.LENGTH_LONG).show();
                            }

                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    Dialog dialog = builder.create();
                    dialog.show();
                } else if (numbers.length == 1) {
                    // Unlike the dialog path, selectedNumber changes here only when the SIM is
                    // ready.
                    if (DeviceFunctions.isSimReady(telephonyManager)) {
                        selectedNumber = numbers[0].toString();

                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + selectedNumber));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    } else {
                        Toast.makeText(context, context.getString(R.string.unavailable_sim), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });


        return convertView;
    }

    /**
     * ButterKnife fills the annotated fields in the constructor, matching each by id on the row
     * view.
     */
    static class ViewHolder {
        @BindView(R.id.txtBranchName)
        TextView txtBranchName;
        @BindView(R.id.txtAddress)
        TextView txtAddress;
        @BindView(R.id.txtLoanType)
        TextView txtLoanType;
        @BindView(R.id.txtContact)
        TextView txtContact;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
