package app.calc;

import java.math.BigInteger;
import java.util.ArrayList;

public class CycleDetector {
    ArrayList<BigInteger> seen = new ArrayList<>();
    public CycleDetector() {

    }
    // Returns 0 for a new value, else how many values were added since it was first seen
    public int distanceSinceLast(BigInteger b) {

        if(seen.contains(b)){
            // Distance counts from the first sighting: after 5, 7, 9, checking 7 gives 3 - 1 = 2.
            return seen.size()-seen.indexOf(b);
        }
        seen.add(b);
        return 0;
    }
}
