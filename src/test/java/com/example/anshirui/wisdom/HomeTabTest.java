package com.example.anshirui.wisdom;

import static org.junit.Assert.assertEquals;

import server.HealthServer;
import server.Sensor;

import org.junit.Test;

public class HomeTabTest extends AppTest {
    @Test
    public void homeTabShowsNameAndTheCurrentMinutesReadings() {
        loggedIn();
        java.time.LocalDateTime minute = HealthServer.now();
        MainActivity main = start(MainActivity.class);
        waitFor(() -> text(main, R.id.uers_name).equals("张明"));
        if (!minute.equals(HealthServer.now())) return; // the minute turned over: nothing to compare
        Sensor.Reading r = Sensor.at(server.store.user(USER), minute);
        assertEquals(String.valueOf(r.heart), text(main, R.id.xinlu));
        assertEquals(String.valueOf(r.breath), text(main, R.id.huxi));
        assertEquals(String.valueOf(r.move), text(main, R.id.tidong));
        assertEquals("设备在线", text(main, R.id.lianjie));
    }
}
