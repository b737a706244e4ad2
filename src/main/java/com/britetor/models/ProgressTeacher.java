/*
 * Groups progress data held as raw org.json JSONObjects together with a list of user ids. It also
 * nests a small holder for one progress value and its list of user ids.
 */
package com.britetor.models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProgressTeacher {
    JSONObject data;
    JSONObject users_map;
    /**
     * The list starts empty, so getAll_user_ids returns a non-null list unless a caller passes
     * null to setAll_user_ids.
     */
    ArrayList<Object> all_user_ids = new ArrayList<Object >();

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public JSONObject getUsers_map() {
        return users_map;
    }

    public void setUsers_map(JSONObject users_map) {
        this.users_map = users_map;
    }

    public ArrayList<Object> getAll_user_ids() {
        return all_user_ids;
    }

    public void setAll_user_ids(ArrayList<Object> all_user_ids) {
        this.all_user_ids = all_user_ids;
    }

    /**
     * This is an inner class rather than a static one, so creating one needs an enclosing
     * instance, as in outer.new GuidProgress().
     */
    public class GuidProgress{

        private List<Integer> c_u_ids;
        private double p;

        public double getP() {
            return p;
        }

        public void setP(double p) {
            this.p = p;
        }

        public List<Integer> getC_u_ids() {
            return c_u_ids;
        }

        public void setC_u_ids(List<Integer> c_u_ids) {
            this.c_u_ids = c_u_ids;
        }
    }
}
