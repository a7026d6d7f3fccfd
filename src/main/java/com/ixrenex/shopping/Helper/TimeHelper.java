/*
 * Builds the list of pickup or delivery time choices shown to the user: date header rows with
 * time-slot rows after them. It uses the clock and AppDataHelper's pickup-or-delivery choice.
 * getTimeArray picks the slot table, asks getStartIndexPickup or getStartIndexDelivery for the
 * first slot from the current HHMM value, and then walks slot indices up to dayCount times the
 * table size. It adds a date header whenever a day's slots end. getpickupTime separately sorts the
 * current hour into office hours, after hours or delivery.
 */
package com.ixrenex.shopping.Helper;

import com.ixrenex.shopping.Entry.TimePickupEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class TimeHelper {

    /**
     * Sets how far the slot loop runs, so it counts days of full slot rounds, including a partial
     * first day.
     */
    int dayCount = 5;

    String[] timePreSetPickup = {"12:00 - 14:00", "14:00 - 16:00", "16:00 - 18:00", "18:00 - 20:00"};

    String[] timePreSetDelivery = {"10:00 - 12:00", "12:00 - 14:00", "14:00 - 16:00", "16:00 - 18:00", "18:00 - 20:00"};


    public enum PickupTime {
        PICKUP_AFTERHOURS,
        PICKUP_OFFICEHOURS,
        DELIVERY;
    }

    private int getCurrentHour() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Depends on AppDataHelper's district data, which must be set first for pickup to be detected.
     */
    public PickupTime getpickupTime() {

        int hour = getCurrentHour();
        // Office hours for store pickup are 8:00 to 17:00
        if (AppDataHelper.getInstance().isPickupAtStore()) {
            return hour < 8 || hour >= 17 ? PickupTime.PICKUP_AFTERHOURS : PickupTime.PICKUP_OFFICEHOURS;
        } else {
            return PickupTime.DELIVERY;
        }


    }

    public ArrayList<TimePickupEntry> getTimeArray() {
        ArrayList<TimePickupEntry> timePickupEntries = new ArrayList<TimePickupEntry>();
        Calendar c = Calendar.getInstance();

        int h = c.get(Calendar.HOUR_OF_DAY);
        int m = c.get(Calendar.MINUTE);

        LOG.d("TimeHelper", "Now-> " + h + ":" + m);

        // Current time as HHMM
        int timeHack = (h * 100) + m;

        LOG.d("TimeHelper", "timeHack-> " + timeHack);
        String[] timePreSet = null;
        int indexStart = -1;
        if (AppDataHelper.getInstance().isPickupAtStore()) {
            indexStart = getStartIndexPickup(timeHack);
            timePreSet = timePreSetPickup;
            LOG.d("TimeHelper", "timePreSet-> timePreSetPickup");
            // When the start index equals the table length, the list starts today with a full day
            // of slots; otherwise it starts tomorrow, at the slot the index names.
            if (indexStart != timePreSetPickup.length) {
                c.add(Calendar.DATE, 1);
            }
        } else {
            indexStart = getStartIndexDelivery(timeHack);
            timePreSet = timePreSetDelivery;
            c.add(Calendar.DATE, 1);
            LOG.d("TimeHelper", "timePreSet-> timePreSetDelivery");
        }
        LOG.d("TimeHelper", "indexStart-> " + indexStart);

        // The slot loop below runs from indexStart to dayCount * timePreSetCount - 1, and the
        // modulo maps each i back to a table slot. Example: delivery at 10:30 gives a start index
        // of 4. The list gets tomorrow's header, the one slot "18:00 - 20:00", then four more
        // headers with five slots each: 5 headers and 21 slots in total.
        int timePreSetCount = timePreSet.length;

        LOG.d("TimeHelper", "timePreSetCount-> " + timePreSetCount);

        SimpleDateFormat sdf = new SimpleDateFormat("EEE dd MMM");
        SimpleDateFormat sdfServer = new SimpleDateFormat("yyyy-MM-dd");

        String dt = sdf.format(c.getTime());
        String dtFormated = sdfServer.format(c.getTime());

        TimePickupEntry item = new TimePickupEntry();
        item.setName(dt);
        item.setDay(dt);
        item.setDateFormated(dtFormated);
        item.setType("date");
        timePickupEntries.add(item);

        for (int i = indexStart; i < (dayCount * timePreSetCount); i++) {
            TimePickupEntry slotItem = new TimePickupEntry();
            slotItem.setName(timePreSet[i % timePreSetCount]);
            // Stores the slot's position in its table, not the loop counter, so it runs 0 to
            // length - 1.
            slotItem.setIndex(i % timePreSetCount);
            slotItem.setType("time");
            slotItem.setDay(dt);
            slotItem.setDateFormated(dtFormated);
            timePickupEntries.add(slotItem);

            // After the last slot of a day, add the header of the next day
            if (((i + 1) % timePreSetCount) == 0 && i != ((dayCount * timePreSetCount) - 1)) {
                sdf = new SimpleDateFormat("EEE dd MMM");
                sdfServer = new SimpleDateFormat("yyyy-MM-dd");
                c.add(Calendar.DATE, 1);
                dt = sdf.format(c.getTime());
                dtFormated = sdfServer.format(c.getTime());


                TimePickupEntry nextDateItem = new TimePickupEntry();
                nextDateItem.setName(dt);
                nextDateItem.setDay(dt);
                nextDateItem.setType("date");
                nextDateItem.setDateFormated(dtFormated);
                timePickupEntries.add(nextDateItem);
            }
        }


        return timePickupEntries;

    }

    /**
     * A timeHack of 0 (midnight) matches no range and keeps index 0. Past 11:00 up to 18:00 the
     * index is 0, later it is 2, and from 00:01 to 11:00 it is 4.
     */
    int getStartIndexDelivery(int timeHack) {
        int startIndex = 0;
        if (timeHack > 0 && timeHack <= 1100) {
            startIndex = 4;
        } else if (timeHack > 1100 && timeHack <= 1800) {
            startIndex = 0;
        } else if (timeHack > 1800 && timeHack <= 2359) {
            startIndex = 2;
        }

        return startIndex;
    }

    /**
     * After 17:00 no range matches and the index is 0. From 14:01 to 17:00 the index is 4, which
     * equals the pickup table length, so getTimeArray lists today with all four slots.
     */
    int getStartIndexPickup(int timeHack) {
        int startIndex = 0;

        if (timeHack <= 800) {
            startIndex = 0;
        } else if (timeHack > 800 && timeHack <= 900) {
            startIndex = 0;
        } else if (timeHack > 900 && timeHack <= 1000) {
            startIndex = 1;
        } else if (timeHack > 1000 && timeHack <= 1200) {
            startIndex = 2;
        } else if (timeHack > 1200 && timeHack <= 1400) {
            startIndex = 3;
        } else if (timeHack > 1400 && timeHack <= 1700) {
            startIndex = 4;
        }

        return startIndex;
    }

}
