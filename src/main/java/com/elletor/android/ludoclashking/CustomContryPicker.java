/*
 * Builds the full country list once per process and caches it. Each ISO region code is paired with
 * its English display name, the list is sorted by name and handed out read-only. Because the
 * getter is synchronized, concurrent first calls still build it only once.
 */
package com.elletor.android.ludoclashking;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Holds the country list the profile screen and the menu pick from.
 */
public class CustomContryPicker {

    /**
     * A country: ISO 3166 two-letter code, English name and flag drawable.
     */
    public static class Country {

        /**
         * Null until the first getAllCountries call, then kept for the life of the process.
         */
        private static List<Country> allCountries;

        private final String code;
        private final String name;

        public Country(String code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * Every ISO country, sorted by name.
         */
        public static synchronized List<Country> getAllCountries() {
            if (allCountries == null) {
                List<Country> countries = new ArrayList<>();
                for (String code : Locale.getISOCountries()) {
                    // An empty language plus the region code names only the region, so "FR" yields
                    // "France".
                    countries.add(new Country(code, new Locale("", code).getDisplayCountry(Locale.ENGLISH)));
                }
                // A Collator sorts by English language rules rather than raw character codes.
                final Collator collator = Collator.getInstance(Locale.ENGLISH);
                Collections.sort(countries, new Comparator<Country>() {
                    @Override
                    public int compare(Country c1, Country c2) {
                        return collator.compare(c1.name, c2.name);
                    }
                });
                // Callers share this one list, so any attempt to add, remove or sort it throws
                // UnsupportedOperationException.
                allCountries = Collections.unmodifiableList(countries);
            }
            return allCountries;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public int getFlag() {
            // Every country returns this same drawable, whatever its code.
            return R.drawable.flag_placeholder;
        }
    }
}
