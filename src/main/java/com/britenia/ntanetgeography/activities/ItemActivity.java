/*
 * Lists Item records from the topicwiseenglish node of the Firebase Realtime Database, with a
 * progress bar that a separate listener on the database root hides once data or an error arrives.
 * onCreate checks connectivity, adds that root listener, builds a FirebaseRecyclerAdapter over the
 * query and wraps it in a NativeAdAdapter, which becomes the list's final adapter. The FirebaseUI
 * adapter must exist before onStart calls startListening, and onStop and onDestroy undo the
 * listening and the root listener. ItemViewHolder binds one row's title, description and image,
 * and SETActivity reuses it for its own rows.
 */
package com.britenia.ntanetgeography.activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import app.ads.NativeAdAdapter;
import app.listeners.ItemDialogDismissListener;
import app.listeners.ItemItemClickListener;

import com.firebase.ui.database.ClassSnapshotParser;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.britenia.ntanetgeography.R;
import com.britenia.ntanetgeography.models.Item;
import com.squareup.picasso.Picasso;

public class ItemActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public DatabaseReference databaseReference;
    public ChildEventListener childEventListener;
    /**
     * Created in onCreate, which runs before onStart and onStop call into it, so it is never null
     * there.
     */
    public FirebaseRecyclerAdapter<Item, ItemViewHolder> adapter;
    /**
     * Hidden by the root child listener on the first child it reports or on a cancelled read.
     */
    public ProgressBar progressBar;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);


        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        //  to check network connection
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when no network is active, which leaves isConnected
        // false and shows the dialog.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = false;

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {

            android.net.NetworkInfo wifi =
                    connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            android.net.NetworkInfo mobile =
                    connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Only wifi or mobile counts, so an active network of another type, such as ethernet,
            // still leaves isConnected false. For example, wifi off and mobile connecting gives
            // true.
            isConnected = (wifi != null && wifi.isConnectedOrConnecting()) || (mobile != null && mobile.isConnectedOrConnecting());
        }

        // The dialog does not end onCreate: the database and list setup below still runs while it
        // is showing.
        if (!isConnected) {

            new AlertDialog.Builder(this)
                .setMessage("You need to have Mobile Data or wifi to access this.")
                .setTitle("No Internet Connection")
                .setPositiveButton("Ok", new ItemDialogDismissListener(this)).create().show();

        }


        databaseReference = FirebaseDatabase.getInstance().getReference();
        // keepSynced works on the database location, not on this object. Replacing the field with
        // another reference below does not undo it.
        databaseReference.keepSynced(true);


        this.databaseReference = FirebaseDatabase.getInstance().getReference();
        // The listener sits on the database root, so it reports top-level children rather than the
        // query's rows. It is kept in a field so onDestroy can remove the same instance from the
        // same location.
        childEventListener = databaseReference.addChildEventListener(new ChildEventListener() {


            // onChildAdded hides the progress bar. With no children and no error, the bar stays
            // visible.
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                progressBar.setVisibility(View.GONE);

            }


            // A failed read hides the progress bar and shows why.
            @Override
            public void onCancelled(DatabaseError error) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(ItemActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();

            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {

            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildName) {

            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.myRecycleView);







        // Rows are the children of topicwiseenglish in ascending key order, and
        // ClassSnapshotParser maps each child's fields onto an Item.
        Query query=FirebaseDatabase.getInstance().getReference()
                .child("topicwiseenglish").orderByKey();

        recyclerView.hasFixedSize();
        // This linear manager is replaced by the two-column grid below, and that grid is replaced
        // in turn by the linear manager set through origRecycler.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));


        FirebaseRecyclerOptions<Item> options1 =
                new FirebaseRecyclerOptions.Builder<Item>()
                        .setQuery(query, new ClassSnapshotParser<Item>(Item.class))
                        .build();



        GridLayoutManager gridLayoutManager = new GridLayoutManager(ItemActivity.this, 2);



        recyclerView.setLayoutManager(gridLayoutManager);

        // FirebaseUI keeps the snapshots in query order and passes the parsed Item for each
        // position into onBindViewHolder.
        adapter = new FirebaseRecyclerAdapter<Item, ItemViewHolder>(options1) {

            @Override
            protected void onBindViewHolder(ItemViewHolder viewHolder, int position, Item model) {
                viewHolder.setTitle(model.getTitle());

                viewHolder.setDescription(model.getDescription());
                viewHolder.loadImage(model.getImage());
                // Holders are recycled, so the listener is replaced on every bind to match this
                // row's model. Inside the anonymous class, this is the adapter, so the activity is named.
                viewHolder.itemView.setOnClickListener(new ItemItemClickListener(ItemActivity.this, model));
            }

            @Override
            public ItemActivity.ItemViewHolder onCreateViewHolder(ViewGroup parent, int position) {
                return createViewHolder(parent);
            }

            public ItemActivity.ItemViewHolder createViewHolder(ViewGroup parent) {
                // attachToRoot is false because RecyclerView adds the row view to the parent
                // itself.
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false);
                return new ItemActivity.ItemViewHolder(v);
            }
        };


        // The ad adapter is built around the Firebase adapter, so adapter has to be created before
        // this point.
        NativeAdAdapter.AdBuilder adBuilder = NativeAdAdapter.AdBuilder.create("YOUR_PLACEMENT_ID", adapter);
        adBuilder.config.itemInterval = 15;
        NativeAdAdapter nativeAdAdapter = adBuilder.build();


        // This uses the same id as recyclerView, so it finds the same view. Its linear manager is
        // the one that stays in effect, and the ad wrapper set last replaces the plain adapter set
        // just before it.
        RecyclerView origRecycler = (RecyclerView) findViewById(R.id.myRecycleView);
        origRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));


        recyclerView.setAdapter(adapter);
        origRecycler.setAdapter(nativeAdAdapter);
    }



    @Override
    public void onStart() {
        super.onStart();
        // Starts the query's listeners, and rows appear only after this call. Each start is paired
        // with the stopListening in onStop.
        adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        adapter.stopListening();
    }






    @Override
    public void onDestroy() {
        // Without this removal the anonymous listener, which holds this activity, would stay
        // registered after the activity is destroyed.
        databaseReference.removeEventListener(childEventListener);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Each setter looks up its child view by id on every call instead of caching it.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same view as the inherited itemView field, which this field hides.
         */
        public View itemView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        public void setTitle(String _title) {
            TextView text_view_title = (TextView) itemView.findViewById(R.id.post_title);
            text_view_title.setText(_title);
        }



        public void setDescription(String description) {
            TextView text_view_desc = (TextView) itemView.findViewById(R.id.post_description);
            text_view_desc.setText(description);
        }

        public void loadImage(String image) {
            ImageView post_image = (ImageView) itemView.findViewById(R.id.post_image);

            // Picasso loads the image asynchronously into post_image, using the string from the
            // model as the path or URL.
            Picasso.get()
                    .load(image)
                    .into(post_image);
        }
    }

}
