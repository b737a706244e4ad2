package com.britetor.models;

import java.util.List;

/**
 * Reply of get_subject_wise_summaries: per subject the assessment scores, the book progress
 * and the learn and practice time, each for the user and for the class (group_*).
 */
public class SubjectWiseAnalytics {
    private List<Assessment> assessments;
    private List<Course> course;
    private List<Usage> usage;

    public List<Assessment> getAssessments() {
        return assessments;
    }

    public List<Course> getCourse() {
        return course;
    }

    public List<Usage> getUsage() {
        return usage;
    }

    /**
     * The assessments of one subject (tag).
     */
    public static class Assessment {
        private String tag_guid;
        private String tag_name;
        private List<Assessments> assessments;
        private AssessmentsSummary assessments_summary;

        public String getTag_guid() {
            return tag_guid;
        }

        public String getTag_name() {
            return tag_name;
        }

        public List<Assessments> getAssessments() {
            return assessments;
        }

        public AssessmentsSummary getAssessments_summary() {
            return assessments_summary;
        }

        /**
         * The user's and the class's score in percent.
         */
        public static class Assessments {
            private float percent;
            private float group_percent;

            public float getPercent() {
                return percent;
            }

            public float getGroup_percent() {
                return group_percent;
            }
        }

        /**
         * Number of assessments and the average scores in percent.
         */
        public static class AssessmentsSummary {
            private int total;
            private float avg_percent;
            private float avg_group_percent;

            public int getTotal() {
                return total;
            }

            public float getAvg_percent() {
                return avg_percent;
            }

            public float getAvg_group_percent() {
                return avg_group_percent;
            }
        }
    }

    /**
     * Progress through one book in percent.
     */
    public static class Course {
        private String name;
        private float progress;
        private float group_progress;

        public String getName() {
            return name;
        }

        public float getProgress() {
            return progress;
        }

        public float getGroup_progress() {
            return group_progress;
        }
    }

    /**
     * Learn and practice time (seconds) in one subject and the share of the total (percent).
     */
    public static class Usage {
        private String name;
        private float learn_time;
        private float group_learn_time;
        private float practice_time;
        private float group_practice_time;
        private float lt_percent;
        private float glt_percent;
        private float pt_percent;
        private float gpt_percent;

        public String getName() {
            return name;
        }

        public float getLearn_time() {
            return learn_time;
        }

        public float getGroup_learn_time() {
            return group_learn_time;
        }

        public float getPractice_time() {
            return practice_time;
        }

        public float getGroup_practice_time() {
            return group_practice_time;
        }

        public float getLt_percent() {
            return lt_percent;
        }

        public float getGlt_percent() {
            return glt_percent;
        }

        public float getPt_percent() {
            return pt_percent;
        }

        public float getGpt_percent() {
            return gpt_percent;
        }
    }
}
