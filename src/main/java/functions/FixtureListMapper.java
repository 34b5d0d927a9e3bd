package functions;

import java.util.List;

/** Turns a loaded list of fixtures into the list to keep and hand on. */
public interface FixtureListMapper {
    List apply(List fixtures);
}
