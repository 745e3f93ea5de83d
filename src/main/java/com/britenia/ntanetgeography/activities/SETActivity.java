/*
 * Shows Item records from the keralaset node of the Firebase Realtime Database in the same row
 * layout and holder as ItemActivity, under an action bar titled SET. onCreate checks connectivity,
 * adds a root child listener that only drives the progress bar, and builds a
 * FirebaseRecyclerAdapter that a NativeAdAdapter wraps as the list's final adapter. onStart and
 * onStop start and stop the adapter's query listening, and onDestroy removes the root listener. A
 * tapped row goes to SETItemClickListener together with that row's Item.
 */
package com.britenia.ntanetgeography.activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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
import app.listeners.SETDialogDismissListener;
import app.listeners.SETItemClickListener;

import com.firebase.ui.database.ClassSnapshotParser;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.britenia.ntanetgeography.R;
import com.britenia.ntanetgeography.models.Item;

public class SETActivity extends BaseActivity {
    public RecyclerView recyclerView;

    public DatabaseReference databaseReference;
    public ChildEventListener childEventListener;
    /**
     * Reuses ItemActivity.ItemViewHolder, so rows bind exactly as they do in ItemActivity.
     */
    public FirebaseRecyclerAdapter<Item, ItemActivity.ItemViewHolder> adapter;
    public ProgressBar progressBar;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);
        getSupportActionBar().setTitle("SET");

        progressBar = (ProgressBar) findViewById(R.id.progressBar);


        //  to check network connection
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);

        // A null result means no active network, so isConnected stays false.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = false;

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {

            NetworkInfo wifi =
                    connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            NetworkInfo mobile =
                    connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Only a wifi or mobile network that is connected or connecting sets this true. Any
            // other network type counts as offline here.
            isConnected = (wifi != null && wifi.isConnectedOrConnecting()) || (mobile != null && mobile.isConnectedOrConnecting());
        }

        // Showing the dialog does not return early, so the listeners and adapter below are still
        // set up.
        if (!isConnected) {

            new AlertDialog.Builder(this)
                    .setMessage("You need to have Mobile Data or wifi to access this.")
                    .setTitle("No Internet Connection")
                    .setPositiveButton("Ok", new SETDialogDismissListener(this)).create().show();

        }


        databaseReference = FirebaseDatabase.getInstance().getReference();
        // keepSynced on the root keeps the whole database mirrored locally, including keralaset.
        databaseReference.keepSynced(true);


        this.databaseReference = FirebaseDatabase.getInstance().getReference();
        // Only the progress bar reacts to this root listener, and the list itself is fed by the
        // adapter's own query. The returned listener is stored for removal in onDestroy.
        childEventListener = databaseReference.addChildEventListener(new ChildEventListener() {


            // onChildAdded hides the progress bar. With no children and no error, the bar stays visible.
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                progressBar.setVisibility(View.GONE);

            }


            // A failed read hides the progress bar and shows why.
            @Override
            public void onCancelled(DatabaseError error) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(SETActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();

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


        // keralaset children in ascending key order, each one parsed into an Item.
        Query query = FirebaseDatabase.getInstance().getReference()
                .child("keralaset").orderByKey();

        recyclerView.hasFixedSize();
        // This linear manager is overwritten by the grid below, and the grid is in turn
        // overwritten by the linear manager set through origRecycler.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));


        FirebaseRecyclerOptions<Item> options1 =
                new FirebaseRecyclerOptions.Builder<Item>()
                        .setQuery(query, new ClassSnapshotParser<Item>(Item.class))
                        .build();



        // A two-column grid that stays in place only until origRecycler's layout manager is set.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(SETActivity.this, 2);

        recyclerView.setLayoutManager(gridLayoutManager);

        adapter = new FirebaseRecyclerAdapter<Item, ItemActivity.ItemViewHolder>(options1) {

            @Override
            protected void onBindViewHolder(ItemActivity.ItemViewHolder viewHolder, int position, Item model) {
                viewHolder.setTitle(model.getTitle());

                viewHolder.setDescription(model.getDescription());
                viewHolder.loadImage(model.getImage());

                // Rows are recycled, so the listener is set again on each bind. Here this is the
                // adapter, so the activity is named.
                viewHolder.itemView.setOnClickListener(new SETItemClickListener(SETActivity.this, model));
            }

            @Override
            public ItemActivity.ItemViewHolder onCreateViewHolder(ViewGroup parent, int position) {
                return createViewHolder(parent);
            }

            public ItemActivity.ItemViewHolder createViewHolder(ViewGroup parent) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false);
                return new ItemActivity.ItemViewHolder(v);
            }
        };

        // adding native ad adapter
        NativeAdAdapter.AdBuilder adBuilder = NativeAdAdapter.AdBuilder.create("YOUR_PLACEMENT_ID", adapter);
        // The interval is written to the builder's config before build() so that the built adapter
        // uses it.
        adBuilder.config.itemInterval = 15;
        NativeAdAdapter nativeAdAdapter = adBuilder.build();


        // This is the same RecyclerView as recyclerView because it comes from the same id. Setting
        // the ad wrapper on it last replaces the Firebase adapter set on the line before.
        RecyclerView origRecycler = (RecyclerView) findViewById(R.id.myRecycleView);
        origRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));


        recyclerView.setAdapter(adapter);
        origRecycler.setAdapter(nativeAdAdapter);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The adapter was built in onCreate, so it is ready here. Rows load only after listening
        // starts.
        adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        adapter.stopListening();
    }


    @Override
    public void onDestroy() {
        // Unregisters the root listener, which holds this activity, before the activity goes away.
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


}
