package com.britetor.jobs;

import com.britetor.AppTest;

import org.junit.Test;

public class TestsJobsTest extends AppTest {

    private void show(String step) {
        System.out.println("== " + step + " ==\n" + device.screen());
    }

    @Test
    public void explore() {
        logIn("asha", "asha@123");
        device.tap("navigation_activities");
        show("activities");
        device.tap("assessments");
        show("assessments");
        device.tap("Complete");
        show("complete");
        device.tap("subjective_test_btn");
        show("pen");
        device.tap("Active");
        show("pen active");
        device.back();
        device.tap("homework");
        show("homework");
        device.tap("Complete");
        show("hw complete");
        device.back();
        device.back();
        device.tap("navigation_analytics");
        device.waitSeconds(2);
        show("analytics");
    }
}
