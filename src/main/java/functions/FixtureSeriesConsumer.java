package functions;

import com.sylavel.api.sports.model.Fixture;
import com.sylavel.api.sports.model.Series;

import java.util.List;

/** Receives a loaded list of fixtures (null when it could not be loaded) with their series. */
public interface FixtureSeriesConsumer {
    void accept(List<Fixture> fixtures, Series series);
}
