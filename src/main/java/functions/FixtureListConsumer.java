package functions;

import com.sylavel.api.sports.model.Fixture;

import java.util.List;

/** Receives a loaded list of fixtures (null when it could not be loaded). */
public interface FixtureListConsumer {
    void accept(List<Fixture> fixtures);
}
