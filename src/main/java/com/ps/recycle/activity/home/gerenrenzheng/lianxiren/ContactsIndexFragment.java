/*
 * Lists the device's phone contacts in an indexed, letter-grouped list and returns the tapped one
 * to the host activity. Contacts are read from the ContactsContract phone table into Taxpayer
 * objects holding name and number. The list is filled either directly when checkPermission returns
 * true or from the permission callback's onGranted; denial closes the activity. A tap puts the
 * entry into the result Intent under "data", sets RESULT_OK and finishes.
 */
package com.ps.recycle.activity.home.gerenrenzheng.lianxiren;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.java.cncity.CnCityDict;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseFragment;
import com.ps.mvp.base.domain.DomainHolder;
import com.ps.recycle.R;
import com.ps.recycle.adapter.ContactsIndexAdapter;
import com.ps.recycle.data.bean.Taxpayer;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * description: 通讯录索引列表
 */
public class ContactsIndexFragment extends BaseFragment {

    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    /**
     * Created in onViewCreated; showContacts must not run before then.
     */
    ContactsIndexAdapter  contactsAdapter;

    public void showContacts(List<Taxpayer> list){
        // A null list leaves the adapter as it was; a non-null list replaces its data and
        // refreshes it.
        if (list!=null){
            contactsAdapter.setDatas(list);
            contactsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        return DomainHolder.EMPTY_PRESENTER;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_comtacts;
    }

    /**
     * Queries the phone-number table, which holds one row per number, so a contact with two
     * numbers gives two entries. Only the name and number columns are projected.
     */
    public List<Taxpayer> loadContacts(){
        List<Taxpayer> list = new ArrayList<>();
        String[] projection ={ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,ContactsContract.CommonDataKinds.Phone.NUMBER};
        Cursor cursor = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
        // Walks the cursor by position from 0 to count minus one; the column indexes are looked up
        // in every pass.
        for (int i=0; i<cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            int numberFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            final String name = cursor.getString(nameFieldColumnIndex);//姓名
            final String number = cursor.getString(numberFieldColumnIndex);//手机
            Taxpayer taxpayer = new Taxpayer();
            taxpayer.setPhoneNumber(number);
            taxpayer.setTaxpayerName(name);
            list.add(taxpayer);
        }
        // Closed after the loop and before returning, since the list holds plain copies of the
        // strings.
        cursor.close();
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        indexableLayout.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Pinyin is set up with the Chinese city dictionary before the adapter is attached and
        // filled.
        Pinyin.init(Pinyin.newConfig()
                .with(CnCityDict.getInstance()));
        // Sets the compare mode that decides how entries are ordered within the index.
        indexableLayout.setCompareMode(0);
        contactsAdapter = new ContactsIndexAdapter();
        indexableLayout.setAdapter(contactsAdapter);
        indexableLayout.setOverlayStyle_Center();
        contactsAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<Taxpayer>() {
            @Override
            public void onItemClick(View view, int originalPosition, int currentPosition, Taxpayer entity) {
                Intent intent = new Intent();
                // Passed as a Serializable extra under "data", the key LianXiRenFragment reads
                // back.
                intent.putExtra("data",entity);
                // The result goes to whichever screen started the host activity for a result;
                // finishing returns control there.
                getActivity().setResult(Activity.RESULT_OK,intent);
                getActivity().finish();
            }
        });
        // Set before checkPermission runs; onGranted performs the same load as the direct path
        // below, and onDenied closes the host activity.
        permissionCallback = new BaseFragment.PermissionCallback() {
            @Override
            public void onGranted() {
                showContacts(loadContacts());
            }

            @Override
            public void onDenied() {
                getActivity().finish();
            }
        };
        // When the check succeeds at once, contacts load right away on this thread.
        if (checkPermission()) {
            showContacts(loadContacts());
        }
    }
}
