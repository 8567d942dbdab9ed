/*
 * Profile form choices arrive as five lists. Four of them reuse the id and name pair of Choice
 * through empty subclasses. Hometowns carry only a local name. A separate block holds two
 * completion percentages. There are no setters, so everything is filled when the reply is parsed.
 */
package com.elrenor.network.model;

import java.util.List;

/**
 * The choices of the profile form (sex, hometown, education, career, marital status) and how
 * complete the user's profile is.
 */
public class UserInfoConfigData {
    private List<SexEntity> sex;
    private List<HometownEntity> hometown;
    private List<EducationEntity> education;
    private List<CareerEntity> career;
    private List<MaritalEntity> marital;
    /**
     * Both percentages are strings, so a caller must parse them before comparing or adding.
     */
    private PercentEntity percent;

    public List<SexEntity> getSex() {
        return sex;
    }

    public List<HometownEntity> getHometown() {
        return hometown;
    }

    public List<EducationEntity> getEducation() {
        return education;
    }

    public List<CareerEntity> getCareer() {
        return career;
    }

    public List<MaritalEntity> getMarital() {
        return marital;
    }

    public PercentEntity getPercent() {
        return percent;
    }

    public static class PercentEntity {
        private String base_percent;
        private String other_percent;

        public String getBase_percent() {
            return base_percent;
        }

        public String getOther_percent() {
            return other_percent;
        }
    }

    /**
     * Base of the id and name pairs. The empty subclasses below give each list its own element
     * type while sharing these two fields and getters.
     */
    public static class Choice {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class SexEntity extends Choice {
    }

    public static class EducationEntity extends Choice {
    }

    public static class CareerEntity extends Choice {
    }

    public static class MaritalEntity extends Choice {
    }

    /**
     * Unlike the other choices, a hometown has no id, only its display name.
     */
    public static class HometownEntity {
        private String local_name;

        public String getLocal_name() {
            return local_name;
        }
    }
}
